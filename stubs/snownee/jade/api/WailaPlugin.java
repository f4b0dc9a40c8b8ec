// Stand-in for Jade's @WailaPlugin.
package snownee.jade.api;
import java.lang.annotation.*;
@Retention(RetentionPolicy.RUNTIME)
public @interface WailaPlugin { String value() default ""; }
