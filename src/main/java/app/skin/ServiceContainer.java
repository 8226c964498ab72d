/*
 * Registry that maps a class to one service object. addService replaces any earlier object for the
 * same class.
 */
package app.skin;

import android.support.annotation.NonNull;

import com.lannonia.common.wonhot.facade.CompileEnvironment;

import java.util.HashMap;
import java.util.Map;

public class ServiceContainer implements CompileEnvironment {
    private Map<Class, Object> services = new HashMap<>();
    @Override
    public <T> void addService(@NonNull Class<T> serviceClass, @NonNull T serviceObject) {
        this.services.put(serviceClass, serviceObject);
    }

    @Override
    public <T> T getService(@NonNull Class<T> serviceClass) {
        try {
            Object serviceObject = this.services.get(serviceClass);
            if (serviceObject == null) {
                return null;
            }
            // Returns null both when nothing is registered and when the stored object is not an
            // instance of the requested class, so callers cannot tell these cases apart.
            if (serviceClass.isAssignableFrom(serviceObject.getClass())) {
                return (T) serviceObject;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
