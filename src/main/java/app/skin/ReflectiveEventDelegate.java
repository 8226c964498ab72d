/*
 * Runs event strings by calling methods on a target object through reflection. execute splits the
 * string into {…} groups with parseBracketArgs and hands each group to invokeMethod. invokeMethod
 * parses name(args), decodes the arguments as a JSON array and looks up a public method whose
 * parameter types match the argument classes. Groups starting with "self." call the method on the
 * view itself. Other groups are tried first without the view and then with the view as a leading
 * argument. One lazily created instance is shared through getInstance.
 */
package app.skin;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lannonia.common.wonhot.facade.EventDelegate;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ReflectiveEventDelegate implements EventDelegate {
    private static ReflectiveEventDelegate instance;
    private final static String SELF_PREFIX = "self.";

    private ReflectiveEventDelegate() {
    }

    /**
     * Example: "{a()} {b(1)}" yields ["a()", "b(1)"], while "a()" with no braces yields the whole
     * trimmed text as one entry. &left_bracket and &right_bracket become literal braces only after
     * a group is cut out, so they cannot end a group early.
     */
    private List<String> parseBracketArgs(String value) {
        String text = value.trim();
        List<String> result = new ArrayList<>();
        int start = 0;
        int leftBracket;
        int rightBracket;
        do {
            leftBracket = text.indexOf("{", start);
            if (-1 == leftBracket) {
                break;
            }
            // A "{" as the last character has no content after it, so scanning stops.
            if (leftBracket == text.length() - 1) {
                break;
            }
            rightBracket = text.indexOf("}", leftBracket + 1);
            if (-1 == rightBracket) {
                break;
            }

            String string = text.substring(leftBracket + 1, rightBracket).trim();
            string = string.replace("&left_bracket", "{").replace("&right_bracket", "}");
            result.add(string);

            // Scanning resumes after the closing brace, and the loop stops once fewer than two
            // characters remain, which is too few for another group.
            start = rightBracket + 1;
        } while (start < text.length() - 1);

        // Falls back to the whole text when no group was found, so an event without braces still
        // runs as one entry.
        if (result.size() == 0) {
            result.add(text);
        }

        return result;
    }

    /**
     * Only entries ending in ")" are invoked, so a bare name returns false. Example:
     * "f(&quot;x&quot;, 2)" calls f with "x" and 2, preceded by the view when one is given. JSON
     * errors and failed lookups or calls return false.
     */
    private boolean invokeMethod(@Nullable View view, Object object, String eventData) {

        Object[] parameters = null;
        String methodName;
        if (eventData.endsWith(")")) {
            // Splits at the first "(" only, so parentheses inside the arguments stay in the second
            // part.
            String[] strings = eventData.split("[(]", 2);
            if (strings.length < 2) {
                return false;
            }

            methodName = strings[0];

            // The "self." prefix is honoured only when a view is present. The view becomes the
            // target and is not also added as a first argument.
            if (view != null) {
                if (methodName.startsWith(SELF_PREFIX)) {
                    methodName = methodName.substring(SELF_PREFIX.length());
                    object = view;
                    view = null;
                }
            }

            try {
                String paramsString = strings[1].replace("&quot;", "\"");
                // Drops the trailing ")" and wraps the rest in brackets: for f("x", 2) this parses
                // ["x", 2]. Empty parentheses with no view give zero parameters and use the
                // no-argument lookup.
                paramsString = paramsString.substring(0, paramsString.length() - 1);
                JSONArray jsonArray = new JSONArray("[" + paramsString + "]");

                int start = 0;
                if (view == null) {
                    parameters = new Object[jsonArray.length()];
                } else {
                    parameters = new Object[jsonArray.length() + 1];
                    parameters[0] = view;
                    start = 1;
                }

                for (int i = 0; i < jsonArray.length(); i++) {
                    parameters[start + i] = jsonArray.get(i);
                }
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
                return false;
            }
        } else {
            methodName = eventData;
        }

        if (parameters == null) {
            return false;
        }

        Class<?> objectClass = object.getClass();
        try {
            if (parameters.length > 0) {
                // getMethod needs exact parameter types. Boxed numbers and booleans become
                // primitives and any View becomes View.class, so for "f(2)" with a view the lookup
                // is f(View, int); a method declared with Integer or a View subclass is not
                // matched.
                Class[] methodSigns = new Class[parameters.length];
                for (int i = 0; i < parameters.length; i++) {
                    Class<?> type = parameters[i].getClass();
                    if (parameters[i] instanceof View) {
                        type = View.class;
                    } else {
                        if (type == Integer.class) {
                            type = int.class;
                        } else if (type == Long.class) {
                            type = long.class;
                        } else if (type == Float.class) {
                            type = float.class;
                        } else if (type == Double.class) {
                            type = double.class;
                        } else if (type == Boolean.class) {
                            type = boolean.class;
                        }
                    }

                    // TextView setters such as setText take CharSequence, so on TextView targets
                    // string arguments are looked up as CharSequence.
                    if (TextView.class.isAssignableFrom(objectClass)) {
                        if (type == String.class) {
                            type = CharSequence.class;
                        }
                    }
                    methodSigns[i] = type;
                }

                Method method = objectClass.getMethod(methodName, methodSigns);
                method.invoke(object, parameters);
                return true;
            } else {
                // 方法没有参数
                Method method = objectClass.getMethod(methodName);
                method.invoke(object);
                return true;
            }
        } catch (Exception e) {
            // Any lookup or invocation failure, including an exception thrown inside the called
            // method, is printed and reported as false.
            ThrowableExtension.printStackTrace(e);
        }

        return false;
    }

    /**
     * Creates the shared instance on the first call, inside a lock on the class.
     */
    public static ReflectiveEventDelegate getInstance() {
        if (null == instance) {
            synchronized (ReflectiveEventDelegate.class) {
                if (null == instance) {
                    instance = new ReflectiveEventDelegate();
                }
            }
        }
        return instance;
    }

    @Override
    public void execute(@NonNull Object object, @NonNull String eventData, View view) {
        if (null == eventData) {
            return;
        }
        if (null == object) {
            return;
        }
        // 参数是以 {} 标记的
        List<String> dataList = parseBracketArgs(eventData);

        // Groups run in order, and a failure in one does not stop the rest.
        for (String data : dataList) {
            if (data.startsWith(SELF_PREFIX)) {
                // 方法是自己定义的方法
                invokeMethod(view, object, data);
            } else {
                // A method taking only the JSON arguments is preferred. For "f(1)", f(int) is
                // tried first and f(View, int) only if that fails and a view was given.
                if (!invokeMethod(null, object, data)) {
                    if (view != null) {
                        invokeMethod(view, object, data);
                    }
                }
            }
        }
    }
}
