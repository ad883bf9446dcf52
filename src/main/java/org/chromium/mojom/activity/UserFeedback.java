package org.chromium.mojom.activity;

import org.chromium.mojo.bindings.Interface;

/**
 * Provides auditory and haptic feedback to the user.
 */
public interface UserFeedback extends Interface {


    /**
     * Interface manager for type UserFeedback.
     */
    static final Interface.Manager<UserFeedback, Proxy> MANAGER =
            UserFeedback_Internal.MANAGER;


    /**
     * Proxy for UserFeedback.
     */
    interface Proxy extends UserFeedback, Interface.Proxy { }


    /**
     * Performs aural feedback
     * 
     * @param type The kind of feedback to perform.
     */
    void performAuralFeedback(
            int type);


    /**
     * Performs haptic feedback
     * 
     * @param type The kind of feedback to perform.
     */
    void performHapticFeedback(
            /* HapticFeedbackType */ int type);

}
