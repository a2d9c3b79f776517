/*
 * Declares four methods, each taking an android.os.Message, one per activity lifecycle step.
 */
package com.zenrivo.blackpearl.util.cockroach.compat;

import android.os.Message;

public interface IActivityKiller {

    void finishLaunchActivity(Message msg);

    void finishPauseActivity(Message msg);

    void finishResumeActivity(Message msg);

    void finishStopActivity(Message msg);

}
