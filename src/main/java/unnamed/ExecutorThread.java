/*
 * Named worker thread that calls process on its owner's processor and hands any exception to the
 * owner's onError with code 9.
 */
package unnamed;

public class ExecutorThread extends Thread {
    public final SocketClient owner;

    public ExecutorThread(SocketClient owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            SocketClient.getProcessor(owner).process();
        } catch (Exception e) {
            owner.onError(9, e);
        }
    }
}
