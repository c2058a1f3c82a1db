// Stand-in for DBFlow's BaseModel: a model saves and updates itself through its table's adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

@SuppressWarnings("unchecked")
public class BaseModel {

    public void save() {
        FlowManager.getInstanceAdapter(getClass()).save(this);
    }

    public void update() {
        FlowManager.getInstanceAdapter(getClass()).update(this);
    }
}
