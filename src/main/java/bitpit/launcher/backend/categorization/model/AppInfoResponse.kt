package bitpit.launcher.backend.categorization.model

import kotlinx.serialization.Serializable

/** The categorization back end's answer for one package. */
@Serializable
data class AppInfoResponse(val packageName: String, val category: String)
