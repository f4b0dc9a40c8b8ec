// Stand-in for FML's @EventBusSubscriber.
package net.neoforged.fml.common;
import java.lang.annotation.*;
@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber { net.neoforged.api.distmarker.Dist[] value() default {}; String modid() default ""; Bus bus() default Bus.GAME; enum Bus { GAME, MOD } }
