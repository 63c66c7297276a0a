/*
 * Immutable description of an animation element: a name, enter and exit values, a Transition and a
 * reversed flag, all fixed at construction. As a LayerFactory it builds its drawable content from
 * the LottieDrawable, the layer parameters and this spec.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class AnimationSpec implements LayerFactory {

    public final String name;
    public final AnimatableDashValue enterAnimation;
    public final AnimatableDashValue exitAnimation;
    public final Transition transition;
    public final boolean reversed;

    public AnimationSpec(String name, AnimatableDashValue enter, AnimatableDashValue exit,
                         Transition transition, boolean reversed) {
        this.name = name;
        this.enterAnimation = enter;
        this.exitAnimation = exit;
        this.transition = transition;
        this.reversed = reversed;
    }

    public boolean isReversed() {
        return reversed;
    }

    public AnimatableDashValue getExitAnimation() {
        return exitAnimation;
    }

    public String getName() {
        return name;
    }

    public Transition getTransition() {
        return transition;
    }

    public AnimatableDashValue getEnterAnimation() {
        return enterAnimation;
    }

    @Nullable
    @Override
    public NamedNode createContent(LottieDrawable lottieDrawable, AnimationParams layer) {
        // A new AnimationLayer is created on each call, so the result is never null despite the
        // annotation.
        return new AnimationLayer(lottieDrawable, layer, this);
    }

}
