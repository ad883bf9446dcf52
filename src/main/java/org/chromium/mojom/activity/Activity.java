package org.chromium.mojom.activity;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

/**
 * Methods of Android's Activity that can be invoked in a delegated Activity.
 */
public interface Activity extends Interface {


    /**
     * Interface manager for type Activity.
     */
    static final Interface.Manager<Activity, Proxy> MANAGER =
            Activity_Internal.MANAGER;


    /**
     * Proxy for Activity.
     */
    interface Proxy extends Activity, Interface.Proxy { }


    /**
     * Retrieves the cache directory path.
     * 
     * @param callback Receives the directory path.
     */
    public interface GetCacheDirResponse extends Callbacks.Callback1<String> { }

    /**
     * The path arrives only through the callback; this method returns nothing itself.
     */
    void getCacheDir(
            GetCacheDirResponse callback);


    /**
     * Retrieves the files directory path.
     * 
     * @param callback Receives the directory path.
     */
    public interface GetFilesDirResponse extends Callbacks.Callback1<String> { }

    /**
     * Like getCacheDir, the result is delivered asynchronously to the callback rather than
     * returned.
     */
    void getFilesDir(
            GetFilesDirResponse callback);


    /**
     * Starts an activity with the provided intent.
     * 
     * @param intent The information about the intent to be launched.
     */
    void startActivity(
            Intent intent);


    /**
     * Finishes currently delegated activity.
     */
    void finishCurrentActivity();


    /**
     * Request a particular orientation for the screen.
     * 
     * @param orientation The screen orientation to request.
     */
    void setRequestedOrientation(
            /* ScreenOrientation */ int orientation);


    /**
     * Set system UI visibility.
     * 
     * @param visibility The UI visibility to request.
     */
    void setSystemUiVisibility(
            /* SystemUiVisibility */ int visibility);


    /**
     * Set the visual representation of the task.
     * 
     * @param taskDescription The representation for the task.
     */
    void setTaskDescription(
            TaskDescription taskDescription);


    /**
     * Requests UserFeedback interface, that allows to use android API to provide auditory and
     * haptic feedback to the user.
     * 
     * @param feedbackRequest The interface request to bind.
     */
    void getUserFeedback(
            InterfaceRequest<UserFeedback> feedbackRequest);

}
