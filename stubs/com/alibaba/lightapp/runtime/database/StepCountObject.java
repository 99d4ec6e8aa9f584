/*
 * Stand-in for the host app's light-app runtime step counter (lightapp.runtime.database), which no
 * registry serves: one step-count reading (steps since the last one, the day's total) of a user.
 */
package com.alibaba.lightapp.runtime.database;

public class StepCountObject {
    public long id;
    public long timestamp;
    public int steps;
    public int totalSteps;
    public int status;
    public long uid;
}
