package com.mimero.smartuskit;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Socket connection that can handle io.
 *
 */
public final class SocketConnection {

  /**
   * Read chunk size in bytes. The socket receive buffer is also sized from it.
   */
  private static final int SOCKET_RX_BUFFER_SIZE = 14600;
  /**
   * Consecutive read timeouts add up. When the total reaches 4000 ms, the io loop disconnects.
   */
  private static final int MAX_BLOCK_TIME_IN_MILLIS = 4000;

  public Socket socket;
  public InputStream input;
  public OutputStream output;
  /**
   * socketLock guards socket; threadLock guards ioThread.
   */
  public Object socketLock = new Object();
  public Object threadLock = new Object();
  public IoThread ioThread;
  public ConnectionListener listener;
  public int state;
  public String host;
  public int port;
  public int connectTimeout;

  /**
   * constructs an instance of the socket connection..
   *
   * @param listener the optional event-listener.
   */
  public SocketConnection(ConnectionListener listener) {
    this.listener = listener;
    this.state = 0;

    synchronized (this.socketLock) {
      this.socket = null;
    }
  }

  /**
   * changes the socket's timeout setting.
   *
   * @param timeout the socket timeout in milliseconds
   */
  public final void setTimeout(int timeout) {
    synchronized (this.threadLock) {
      if (this.ioThread != null) {
        this.ioThread.setTimeout(timeout);
      }
    }
  }

  /**
   * returns true if the socket is connected.
   */
  public final synchronized boolean isConnected() {
    boolean connected = false;

    synchronized (this.socketLock) {
      if (this.socket != null && !this.socket.isClosed() && this.socket.isConnected()) {
        connected = true;
      }
    }

    return connected;
  }

  /**
   * disconnects from the current host.
   */
  public final synchronized void disconnect() {
    synchronized (this.socketLock) {
      if (this.socket != null) {
        try {
          this.socket.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
        this.socket = null;
      }
    }

    // stop the io-thread
    synchronized (this.threadLock) {
      // The thread sees the interrupt at its loop checks and stops. The reference is dropped so
      // write and setTimeout no longer reach it.
      if (this.ioThread != null && this.ioThread.isAlive()) {
        this.ioThread.interrupt();
        this.ioThread = null;
      }
    }

    // notify listener
    if (listener != null) {
      // Called outside both locks. It also fires when no connection was open.
      listener.onDisconnected();
    }
  }

  /**
   * connects to the given host and port.
   *
   * @param host    the TCP/IP host name or its IP address.
   * @param port    the TCP/IP port number.
   * @param timeout the connect timeout in milliseconds.
   */
  public final synchronized void connect(String host, int port, int timeout) {
    synchronized (this.socketLock) {
      if (this.socket != null && this.socket.isConnected()) {
        try {
          this.socket.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
        this.socket = null;
      }
    }

    // start the io-thread
    synchronized (this.threadLock) {
      this.host = host;
      this.port = port;
      this.connectTimeout = timeout;
      if (this.ioThread != null) {
        this.ioThread.replaced = true;
        this.ioThread.interrupt();
      }
      this.ioThread = new IoThread();
      // 5 is Thread.NORM_PRIORITY.
      this.ioThread.setPriority(5);
      this.ioThread.start();
    }
  }

  public final void write(byte[] buffer) {
    synchronized (this.threadLock) {
      if (this.ioThread != null) {
        this.ioThread.enqueue(buffer);
      }
    }
  }

  //region SUB CLASS IoThread

  public final class IoThread extends Thread {
    /**
     * -1 means "not set yet", so the first setTimeout call always applies its value.
     */
    public volatile int timeout = -1;
    public volatile int elapsed = 0;
    public volatile boolean readPending = false;
    public volatile boolean replaced = false;
    public byte[] readBuffer;
    public byte[] pendingData = new byte[8192];
    public int pendingLength = 0;

    public final synchronized void enqueue(byte[] buffer) {
      // appends to the pending data; data that does not fit is dropped
      synchronized (this.pendingData) {
        // Strict less-than keeps at most 8191 bytes queued. A buffer that does not fit is dropped
        // whole, never split.
        if (buffer.length + pendingLength < this.pendingData.length) {
          System.arraycopy(buffer, 0, this.pendingData, pendingLength, buffer.length);
          pendingLength += buffer.length;
        }
      }
    }

    /**
     * Besides changing the timeout, each call arms one read. The loop reads only while readPending
     * is set, so no data is received until this is called.
     */
    public final void setTimeout(int timeout) {
      synchronized (socketLock) {
        if (socket != null) {
          if (this.timeout != timeout) {
            this.timeout = timeout;
            try {
              socket.setSoTimeout(timeout);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          this.readPending = true;
        }
      }
    }

    @Override
    public final void run() {
      //region open socket-connection

      boolean doConnect = false;

      synchronized (socketLock) {
        socket = new Socket();
        InetSocketAddress socketAddress = new InetSocketAddress(host, port);

        try {
          // The receive buffer is set before connect so TCP can use it while setting up the
          // connection.
          socket.setReceiveBufferSize(SOCKET_RX_BUFFER_SIZE);
          this.readBuffer = new byte[SOCKET_RX_BUFFER_SIZE];

          socket.connect(socketAddress, connectTimeout);

          int size = socket.getReceiveBufferSize();
          // After connecting, the buffer is asked to be twice the read chunk unless it already
          // reports that size.
          if (size != SOCKET_RX_BUFFER_SIZE * 2) {
            socket.setReceiveBufferSize(SOCKET_RX_BUFFER_SIZE * 2);
          }
        } catch (Exception e) {
          e.printStackTrace();

          try {
            socket.close();
          } catch (Exception e2) {
            e2.printStackTrace();
          }

          // A null socket marks the failed attempt. run then returns without calling any listener
          // method.
          socket = null;
        }

        // continue only if the socket is still alive
        doConnect = socket != null && socket.isConnected();

        if (doConnect) {
          try {
            input = socket.getInputStream();
            output = socket.getOutputStream();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }

      if (!doConnect) {
        return;
      }

      //endregion

      if (isInterrupted()) {
        return;
      }

      // notify listener
      if (listener != null) {
        listener.onConnected(SocketConnection.this);
      }

      boolean doPoll = false;
      byte[] writeData = null;

      synchronized (socketLock) {
        doPoll = !this.isInterrupted() && socket != null && socket.isConnected();
      }

      while (doPoll) {
        // get new output data if there is no waiting data from an older run
        if (writeData == null) {
          // The whole queued batch is taken under the lock, so enqueue can keep appending while
          // the write runs.
          synchronized (this.pendingData) {
            if (output != null && this.pendingLength > 0) {
              writeData = new byte[this.pendingLength];
              System.arraycopy(this.pendingData, 0, writeData, 0, writeData.length);
              this.pendingLength = 0;
            }
          }
        }

        if (writeData != null) {
          try {
            // if we have an actual output stream then write to it ...
            if (output != null) {
              output.write(writeData);
              // Cleared only after a successful write. After a send timeout the same bytes are
              // retried on the next pass.
              writeData = null;
            }
          } catch (SocketTimeoutException e) {
            // send socket timeout: keep the data and retry
            e.printStackTrace();
          } catch (IOException e) {
            // send failed
            e.printStackTrace();
            break;
          }
        }

        if (isInterrupted()) {
          break;
        }

        if (this.readPending) {
          // read data
          try {
            this.readPending = false;

            int bytesAvailable = 0;
            if (input != null) {
              if ((bytesAvailable = input.read(readBuffer)) > 0) {
                // only pass data to the listener if something was read
                if (isInterrupted()) {
                  break;
                }

                if (listener != null) {
                  listener.onReceive(SocketConnection.this, readBuffer, bytesAvailable);
                }
              } else if (bytesAvailable < 0) {
                // end of stream: the peer closed the connection
                break;
              }

              // Any completed read, even one that returned no bytes, restarts the timeout budget.
              this.elapsed = 0;
            }
          }
          catch (SocketTimeoutException e) {
            // receive socket timeout...
            e.printStackTrace();
            this.readPending = true;

            // check the elapsed time ...
            this.elapsed += this.timeout;

            if (this.elapsed >= MAX_BLOCK_TIME_IN_MILLIS) {
              // receive failed too long => disconnect
              break;
            }
          }
          catch (Exception e) {
            // read failed: disconnect
            e.printStackTrace();
            break;
          }
        }
        else {
          // sleep a little bit
          try {
            // Idle wait while no read is armed keeps the loop from spinning.
            Thread.sleep(5);
          } catch (InterruptedException e) {
            // interrupted invasively
            e.printStackTrace();
            break;
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }

        synchronized (socketLock) {
          doPoll = !this.isInterrupted() && socket != null && socket.isConnected();
        }
      }

      // Every exit from the loop ends here. Unless a newer connection replaced this thread, it
      // closes the socket and notifies the listener.
      if (!replaced) {
        disconnect();
      }
    }
  }

  //endregion
}
