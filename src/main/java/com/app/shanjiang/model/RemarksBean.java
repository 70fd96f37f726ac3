/*
 * Holds remark and invoice form state for data binding as ObservableField holders: a Boolean
 * invoice flag and the invoicePersonal, invoiceCompany, invoiceCode and remarks strings. The
 * constructor creates every holder, so the getters return holders whose values start as null. UI
 * code reads and writes values through the holders, and the setters replace a holder outright.
 */
package com.app.shanjiang.model;

import android.databinding.ObservableField;

import java.io.Serializable;

public class RemarksBean implements Serializable {
    private ObservableField<Boolean> invoice;

    public RemarksBean() {
        // Creating the holders here means getInvoice().get() returns null instead of throwing on a
        // fresh bean.
        invoice = new ObservableField<>();
        invoicePersonal = new ObservableField<>();
        invoiceCompany = new ObservableField<>();
        invoiceCode = new ObservableField<>();
        remarks = new ObservableField<>();
    }

    private ObservableField<String> invoicePersonal;
    private ObservableField<String> invoiceCompany;
    private ObservableField<String> invoiceCode;
    private ObservableField<String> remarks;

    public ObservableField<Boolean> getInvoice() {
        return invoice;
    }

    public ObservableField<String> getInvoiceCode() {
        return invoiceCode;
    }

    public ObservableField<String> getInvoiceCompany() {
        return invoiceCompany;
    }

    public ObservableField<String> getInvoicePersonal() {
        return invoicePersonal;
    }

    public ObservableField<String> getRemarks() {
        return remarks;
    }

    /**
     * Replaces the holder object itself, not its value, so anything bound to the old holder keeps
     * observing that one.
     */
    public void setInvoice(ObservableField<Boolean> invoice) {
        this.invoice = invoice;
    }

    public void setInvoiceCode(ObservableField<String> invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public void setInvoiceCompany(ObservableField<String> invoiceCompany) {
        this.invoiceCompany = invoiceCompany;
    }

    public void setInvoicePersonal(ObservableField<String> invoicePersonal) {
        this.invoicePersonal = invoicePersonal;
    }

    public void setRemarks(ObservableField<String> remarks) {
        this.remarks = remarks;
    }
}
