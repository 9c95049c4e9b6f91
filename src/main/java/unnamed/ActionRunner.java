package unnamed;

/** Button that runs the first pending action and clears it. */
public class ActionRunner {
    public Pair2 last;

    public static void onRunClick(ActionRunner runner, Runnable[] actions, Pair2 pair) {
        if (actions[0] != null) {
            actions[0].run();
            actions[0] = null;
        }
        runner.last = pair;
    }
}
