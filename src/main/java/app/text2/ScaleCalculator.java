/*
 * Divides a value by the preference progress; a zero progress gives Infinity or NaN, not an
 * exception.
 */
package app.text2;

import app.task.TaskManager;

public final class ScaleCalculator {
    public static float divideByDensity(TaskManager taskManager, float value) {
        return value / taskManager.getPrefs().getProgress();
    }
}
