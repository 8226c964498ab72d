/*
 * Process-wide logging switch that stays disabled until setEnable(true) is called. getInstance
 * creates the single instance lazily and checks again under the class lock before constructing it.
 */
package com.lannonia.common.base.logger;

import com.lannonia.common.base.annotation.BaseApi;

@BaseApi
public class LoggerStrategy {

    private boolean enabled = false;

    private static LoggerStrategy instance = null;

    private LoggerStrategy() {
    }

    @BaseApi
    public static LoggerStrategy getInstance() {
        if (instance == null) {
            synchronized (LoggerStrategy.class) {
                if (instance == null) {
                    instance = new LoggerStrategy();
                }
            }
        }
        return instance;
    }

    @BaseApi
    public boolean isLoggerEnable() {
        return enabled;
    }

    @BaseApi
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

}
