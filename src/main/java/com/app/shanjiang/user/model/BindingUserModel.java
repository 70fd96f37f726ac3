package com.app.shanjiang.user.model;

import android.databinding.ObservableField;

public class BindingUserModel {
    private ObservableField<String> phone = new ObservableField<>();
    private ObservableField<String> VCode = new ObservableField<>();
    private ObservableField<String> recommendPhone = new ObservableField<>();

    public ObservableField<String> getPhone() {
        return phone;
    }

    public void setPhone(ObservableField<String> phone) {
        this.phone = phone;
    }

    public ObservableField<String> getVCode() {
        return VCode;
    }

    public void setVCode(ObservableField<String> VCode) {
        this.VCode = VCode;
    }

    public ObservableField<String> getRecommendPhone() {
        return recommendPhone;
    }

    public void setRecommendPhone(ObservableField<String> recommendPhone) {
        this.recommendPhone = recommendPhone;
    }
}
