/*
 * Checks that calls on an Activity proxy reach a local implementation across a pipe with their
 * values, and that replies and a UserFeedback request come back the right way. Each test connects
 * a proxy to mActivity. mActivity appends what it receives to mCalls or, for the feedback request,
 * serves a recorder that appends to mFeedback. The assertions then compare these lists with what
 * was sent, right after the calls, so they rely on each call being handled before the proxy method
 * returns.
 */
package org.chromium.mojom.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojom.Pipes;
import org.junit.Test;

public class ActivityTest {
    /**
     * Filled in order by both the one-way calls and the reply lambdas; JUnit builds a new test
     * instance for each test, so it starts empty every time.
     */
    private final List<Object> mCalls = new ArrayList<>();
    private final List<List<Object>> mFeedback = new ArrayList<>();

    /**
     * Records what it receives, answers the directories, and serves UserFeedback on the pipe of
     * each request.
     */
    private final Activity mActivity = new Activity() {
        @Override
        public void getCacheDir(GetCacheDirResponse callback) {
            callback.call("/data/app/cache");
        }

        @Override
        public void getFilesDir(GetFilesDirResponse callback) {
            callback.call("/data/app/files");
        }

        @Override
        public void startActivity(Intent intent) {
            mCalls.add(intent);
        }

        @Override
        public void finishCurrentActivity() {
            mCalls.add("finishCurrentActivity");
        }

        @Override
        public void setRequestedOrientation(int orientation) {
            mCalls.add("orientation " + orientation);
        }

        @Override
        public void setSystemUiVisibility(int visibility) {
            mCalls.add("visibility " + visibility);
        }

        @Override
        public void setTaskDescription(TaskDescription taskDescription) {
            mCalls.add(taskDescription);
        }

        @Override
        public void getUserFeedback(InterfaceRequest<UserFeedback> feedbackRequest) {
            // The request's handle becomes the served end, so calls made on the other end of that
            // pipe land in mFeedback as a list of the method name followed by its arguments.
            UserFeedback.MANAGER.bind(Pipes.recorder(UserFeedback.class, mFeedback),
                    feedbackRequest.passHandle());
        }
    };

    @Test
    public void callsArriveWithTheirValuesAndRepliesReachTheCallbacks() {
        Activity.Proxy activity = Pipes.connect(Activity.MANAGER, mActivity);
        Intent intent = new Intent();
        intent.action = "android.intent.action.VIEW";
        intent.url = "https://example.org/page";
        TaskDescription description = new TaskDescription();
        description.label = "Notes";
        description.primaryColor = 0xFF2196F3;

        activity.startActivity(intent);
        activity.finishCurrentActivity();
        activity.setRequestedOrientation(ScreenOrientation.PORTRAIT);
        activity.setSystemUiVisibility(SystemUiVisibility.IMMERSIVE);
        activity.setTaskDescription(description);
        activity.getFilesDir(path -> mCalls.add("files " + path));
        activity.getCacheDir(path -> mCalls.add("cache " + path));

        // Entries follow call order: the two directory replies come last because their requests
        // were sent last, and both constants are expected here as the number 2.
        assertEquals(asList(intent, "finishCurrentActivity", "orientation 2", "visibility 2",
                description, "files /data/app/files", "cache /data/app/cache"), mCalls);
    }

    @Test
    public void userFeedbackIsServedOnTheRequestedPipe() {
        Activity.Proxy activity = Pipes.connect(Activity.MANAGER, mActivity);
        // pipe[0] gets the proxy and pipe[1] travels in the request for the implementation to
        // serve.
        MessagePipeHandle[] pipe = Pipes.CORE.createMessagePipe();
        UserFeedback.Proxy feedback = UserFeedback.MANAGER.attachProxy(pipe[0], 0);

        activity.getUserFeedback(new InterfaceRequest<UserFeedback>(pipe[1]));
        feedback.performHapticFeedback(HapticFeedbackType.KEYBOARD_TAP);
        feedback.performAuralFeedback(5);

        assertEquals(asList(asList("performHapticFeedback", HapticFeedbackType.KEYBOARD_TAP),
                asList("performAuralFeedback", 5)), mFeedback);
    }
}
