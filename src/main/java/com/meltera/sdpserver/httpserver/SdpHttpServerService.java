/*
 * Android service that owns one ToolsHttpRouter, creating it in onCreate and starting it on each
 * start command while the static running flag is false. Start outcomes go to SdpHolder.callback
 * when it is set, and onDestroy stops the server if it is running. The running flag and appContext
 * are static, so they are shared by all instances.
 */
package com.meltera.sdpserver.httpserver;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.io.IOException;

import unnamed.Logger3;
import unnamed.SdpHolder;
import unnamed.ToolsHttpRouter;

public class SdpHttpServerService  extends Service {
    public static final String TAG = SdpHttpServerService.class.getSimpleName();
    /**
     * Set true only after server.start succeeds, so a failed start lets the next start command
     * retry.
     */
    public static volatile  boolean running = false;
    public ToolsHttpRouter server;
    public static Context appContext;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; it cannot be bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (SdpHttpServerService.this){
            if (!running){
                startServer();
            }
        }
        //被系统杀死后尝试重启
        return START_STICKY;
    }

    //创建server
    @Override
    public void onCreate() {
        synchronized (SdpHttpServerService.this){
            if (server==null) {
                server = new ToolsHttpRouter();
                appContext = this.getApplicationContext();
            }
        }
    }

    //摧毁
    @Override
    public void onDestroy() {
        synchronized (SdpHttpServerService.this){
            if (running){
                stopServer();
            }
        }
        super.onDestroy();
    }

    /**
     * 开启server
     */
    public final void startServer(){
        try {
            server.start();
            running= true;
            if (SdpHolder.callback!=null){
                SdpHolder.callback.onSuccess("启动Http服务成功");
            }
            Logger3.info(TAG,"Server started at "+server.getAddress());
        } catch (IOException e) {
            Logger3.error(TAG,"startServer error:",e);
            if (SdpHolder.callback!=null){
                SdpHolder.callback.onFail("STAR_HTTPSERVER_FAILD",e.getMessage());
            }

        }
    }

    /**
     * 关闭server
     */
    public final void stopServer(){
        // Cleared before stopping, so a later start command starts the server again.
        running = false;
        //关闭server。
        server.stop();

    }
}
