/*
 * Stores one name tag enabled flag, on by default, plus a transient save callback that save runs
 * only when one has been set.
 */
package io.github.nordarel.civmod.nametag;

public final class NametagSettings {
    private boolean enabled = true;
    private transient Runnable saveHook;

    public void setSaveHook(Runnable hook) {
        saveHook = hook;
    }

    public void save() {
        if (saveHook != null) {
            saveHook.run();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }
}
