// Stand-in for GeckoLib's AnimationState: keeps the animation its handler sets.
package software.bernie.geckolib.core.animation;

public class AnimationState<T> {
    RawAnimation animation;

    public void setAnimation(RawAnimation animation) { this.animation = animation; }
}
