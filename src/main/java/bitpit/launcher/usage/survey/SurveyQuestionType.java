package bitpit.launcher.usage.survey;

/** How a survey question is answered. */
public enum SurveyQuestionType {
    SINGLE_CHOICE,
    MULTIPLE_CHOICE,
    FREE_TEXT
}
