package unnamed;

import android.util.Property;

/** A float property that an animator drives through a getter and a setter. */
public final class AnimatableProperty extends Property<Object, Float> {
    private final FloatPropertyGetter getter;
    private final FloatPropertySetter setter;

    public AnimatableProperty(String name, FloatPropertyGetter getter, FloatPropertySetter setter) {
        super(Float.class, name);
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public void set(Object target, Float value) {
        setter.setProgress(target, value);
    }

    @Override
    public Float get(Object target) {
        return getter.getProgress(target);
    }
}
