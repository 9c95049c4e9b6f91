package unnamed;

import android.util.FloatProperty;

/** A float property that an animator drives through a getter and a setter. */
public final class AnimatableProperty extends FloatProperty<Object> {
    private final FloatPropertyGetter getter;
    private final FloatPropertySetter setter;

    public AnimatableProperty(String name, FloatPropertyGetter getter, FloatPropertySetter setter) {
        super(name);
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public void setValue(Object target, float value) {
        setter.setProgress(target, value);
    }

    @Override
    public Float get(Object target) {
        return getter.getProgress(target);
    }
}
