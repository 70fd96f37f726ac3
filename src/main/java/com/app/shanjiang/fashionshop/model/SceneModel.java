/*
 * One scene chip, with a name, an id, a lastOne flag and a bindable select flag. Only setSelect
 * notifies, with BR.select, so a change of selection redraws a bound chip. When
 * BrandSceneViewModel loads the list, it sets select on the first scene and lastOne on the final
 * one.
 */
package com.app.shanjiang.fashionshop.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.app.shanjiang.BR;

public class SceneModel extends BaseObservable {
    private String sceneName;
    private boolean lastOne;
    private boolean select;
    private String sceneId;

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public boolean isLastOne() {
        return lastOne;
    }

    public void setLastOne(boolean lastOne) {
        this.lastOne = lastOne;
    }

    @Bindable
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
        notifyPropertyChanged(BR.select);
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}
