/*
 * Maps microsecond timestamps to indexed cue points and back, and reports their count.
 */
package app.launcher;

import java.util.List;

public interface TimeIndex {
    int getCueIndex(long timeUs);

    List getCuePoints(long timeUs);

    int getCount();

    long indexToTimeUs(int cueIndex);
}
