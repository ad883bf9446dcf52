/*
 * Creates two message pipes, binds an Engine (a SkyEngine) to one end of the first and a Host (an
 * Activity) to one end of the second, and attaches a proxy to each pipe's other end. main then
 * sends the engine a viewport change and a bundle path, and asks the activity for its files
 * directory. Each implementation prints what it was handed. Host answers by calling the callback
 * it was given, and the lambda passed by main prints that path.
 */
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojom.activity.Activity;
import org.chromium.mojom.activity.Intent;
import org.chromium.mojom.activity.TaskDescription;
import org.chromium.mojom.activity.UserFeedback;
import org.chromium.mojom.sky.InputEvent;
import org.chromium.mojom.sky.SkyEngine;
import org.chromium.mojom.sky.ViewportMetrics;

/**
 * A caller of the bindings: serves a small SkyEngine and a small Activity on pipes, calls them
 * through proxies, and prints what the implementations received and what the callback got.
 */
public class Example {

    /**
     * Each method prints a tag and its argument. runFromFile prints only main and leaves
     * packageRoot unused.
     */
    static class Engine implements SkyEngine {
        public void onActivityPaused() { System.out.println("engine: paused"); }
        public void onActivityResumed() { System.out.println("engine: resumed"); }
        public void onInputEvent(InputEvent event) { System.out.println("engine: event " + event.type); }
        public void onViewportMetricsChanged(ViewportMetrics metrics) {
            System.out.println("engine: viewport " + metrics.physicalWidth + "x" + metrics.physicalHeight
                    + " at ratio " + metrics.devicePixelRatio);
        }
        public void runFromBundle(String path) { System.out.println("engine: run bundle " + path); }
        public void runFromFile(String main, String packageRoot) { System.out.println("engine: run file " + main); }
        public void runFromNetwork(String url) { System.out.println("engine: run url " + url); }
        public void runFromSnapshot(String path) { System.out.println("engine: run snapshot " + path); }
    }

    static class Host implements Activity {
        /**
         * getCacheDir answers without printing, so in this run only getFilesDir leaves an
         * "activity:" line.
         */
        public void getCacheDir(GetCacheDirResponse callback) { callback.call("/tmp/example/cache"); }
        public void getFilesDir(GetFilesDirResponse callback) {
            System.out.println("activity: getFilesDir asked");
            callback.call("/tmp/example/files");
        }
        public void startActivity(Intent intent) { System.out.println("activity: start " + intent.url); }
        public void finishCurrentActivity() { System.out.println("activity: finish"); }
        public void setRequestedOrientation(int orientation) { System.out.println("activity: orientation " + orientation); }
        public void setSystemUiVisibility(int visibility) { System.out.println("activity: visibility " + visibility); }
        public void setTaskDescription(TaskDescription description) { System.out.println("activity: task " + description.label); }
        /**
         * The UserFeedback request is dropped unanswered.
         */
        public void getUserFeedback(InterfaceRequest<UserFeedback> request) { }
    }

    public static void main(String[] args) {
        Core core = new Core();

        MessagePipeHandle[] enginePipe = core.createMessagePipe();
        // The implementation serves end 0. The proxy on end 1 is what callers use, so messages
        // written through it reach Engine.
        SkyEngine.MANAGER.bind(new Engine(), enginePipe[0]);
        // The proxy is attached at the manager's own version, which is the version the stub side
        // reports for itself.
        SkyEngine.Proxy engine = SkyEngine.MANAGER.attachProxy(enginePipe[1], SkyEngine.MANAGER.getVersion());

        MessagePipeHandle[] activityPipe = core.createMessagePipe();
        Activity.MANAGER.bind(new Host(), activityPipe[0]);
        Activity.Proxy activity = Activity.MANAGER.attachProxy(activityPipe[1], Activity.MANAGER.getVersion());

        // With these values the engine prints "engine: viewport 1080x1920 at ratio 2.5".
        ViewportMetrics metrics = new ViewportMetrics();
        metrics.physicalWidth = 1080;
        metrics.physicalHeight = 1920;
        metrics.devicePixelRatio = 2.5f;
        engine.onViewportMetricsChanged(metrics);
        engine.runFromBundle("/tmp/example/app.bundle");
        // The lambda stands in for GetFilesDirResponse. Host calls it with "/tmp/example/files",
        // so the last line printed carries that path.
        activity.getFilesDir(path -> System.out.println("caller: getFilesDir callback got " + path));
    }
}
