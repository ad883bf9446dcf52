// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.system;

import java.util.ArrayDeque;
import java.util.Queue;

import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageReceiver;

/**
 * One end of a message pipe. A message written to one end goes at once to the receiver of the
 * other; until that end has a receiver, messages wait there in order. A receiver that refuses a
 * message closes the pipe.
 */
public class MessagePipeHandle {
    private final Core mCore;
    private final Queue<Message> mPending = new ArrayDeque<>();
    MessagePipeHandle mPeer;
    private MessageReceiver mReceiver;
    private boolean mClosed;

    MessagePipeHandle(Core core) {
        mCore = core;
    }

    public Core getCore() {
        return mCore;
    }

    /**
     * Sends a message to the other end.
     *
     * @throws IllegalStateException when the pipe is closed.
     */
    public void writeMessage(Message message) {
        if (mClosed) {
            throw new IllegalStateException("the message pipe is closed");
        }
        // Delivers within this call; Mojo delivers later, asynchronously.
        mPeer.receive(message);
    }

    /**
     * Hands the messages that arrive at this end, those waiting first, to receiver.
     */
    public void setReceiver(MessageReceiver receiver) {
        mReceiver = receiver;
        Message message;
        while (!mClosed && (message = mPending.poll()) != null) {
            receive(message);
        }
    }

    /**
     * Closes both ends.
     */
    public void close() {
        mClosed = true;
        // In Mojo only the closed end closes.
        mPeer.mClosed = true;
    }

    private void receive(Message message) {
        if (mReceiver == null) {
            mPending.add(message);
        } else if (!mReceiver.accept(message)) {
            close();
        }
    }
}
