/*
 * Tracks the device's network connection type and tells registered observers when it changes. The
 * system delivers connectivity broadcasts to onReceive, which asks NetworkUtil for the current
 * state and passes it to updateNetworkState. Observers register and unregister through static
 * methods that act on the shared singleton held by InstanceHolder.
 */
package com.solmetix.track.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * 保存观察者
     */
    public List<NetStateChangeObserver> observers = new ArrayList<>();
    /**
     * 当前网络连接的类型信息
     */
    public int networkState = -1;

    /**
     * 静态内部类创建单例
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, under Java's class initialization rules,
         * which gives one shared receiver without explicit locking.
         */
        public final static NetworkChangeReceiver instance = new NetworkChangeReceiver();

        private InstanceHolder() {
        }

        public static NetworkChangeReceiver getInstance() {
            return instance;
        }
    }

    /**
     *注册网络状态改变的观察者
     *
     * @param observer
     */
    public static void addObserver(final NetStateChangeObserver observer) {
        if (observer == null) {
            return;
        }
        // Adding the same observer twice is ignored, so each observer gets at most one call per
        // change.
        if (!InstanceHolder.getInstance().observers.contains(observer)){
            InstanceHolder.getInstance().observers.add(observer);
        }
    }

    /**
     * 移除注册网络状态发生改变的观察者.
     *
     * @param observer net state observer.
     */
    public static void removeObserver(final NetStateChangeObserver observer) {
        if (observer == null) {
            return;
        }
        if (InstanceHolder.getInstance().observers==null) {
            return;
        }
        InstanceHolder.getInstance().observers.remove(observer);
    }

    /**
     * 通知观察者网络状态发生变化
     */
    public final void updateNetworkState(int networkState) {
        // Repeated reports of the same state are dropped; since networkState starts at -1, the
        // first report notifies observers unless it is itself -1.
        if (this.networkState == networkState) {
            return;
        }
        this.networkState = networkState;
        // States 1 and 2 both trigger onMobileConnect; every other value, including -1, counts as
        // a disconnect.
        switch (networkState) {
            case 2:
                // Notifies the observers list of this instance, while addObserver and
                // removeObserver change only the singleton's list.
                for (NetStateChangeObserver observer : observers) {
                    observer.onMobileConnect();
                }
                break;
            case 1:
                for (NetStateChangeObserver observer : observers) {
                    observer.onMobileConnect();
                }
                break;
            default: // 其他状态视为断开
                for (NetStateChangeObserver observer : observers) {
                    observer.onDisconnect();
                }
                break;
        }
    }
    /**
     * 注册 广播接收者，当系统网络改变时，回通过 onReceive 调用
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcast actions are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            updateNetworkState(NetworkUtil.getNetworkState(context));
        }
    }


    /**
     * 定义网络状态发生改变的观察者接口
     * 实现该接口以处理网络状态改变的操作
     */
    public interface NetStateChangeObserver {//观察者模式：主要是定义了一对多的依赖关系，让一个或多个观察者对象监听一个主题对象，当主题对象在状态上发生变化时，会通知所有观察者对象，使它们能够自动更新自己。
        public void onDisconnect();

        public void onMobileConnect();
    }
}
