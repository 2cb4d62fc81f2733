// Stand-in for GeckoLib's AnimationController: keeps its handler so the host can run it.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T> {
    private final AnimationStateHandler<T> handler;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.handler = handler;
    }

    /** Host side: runs the handler once and gives the animation it set. */
    public RawAnimation run() {
        AnimationState<T> state = new AnimationState<>();
        handler.handle(state);
        return state.animation;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A> {
        PlayState handle(AnimationState<A> state);
    }
}
