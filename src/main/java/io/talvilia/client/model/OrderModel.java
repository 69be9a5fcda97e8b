/*
 * Holds one service order with its status, timestamps, price, contact details, and the provider
 * and service category it refers to.
 */
package io.talvilia.client.model;

import android.graphics.Color;

import java.io.Serializable;
import java.util.Date;

public class OrderModel extends BaseModel {

    /**
     * Each status carries a Chinese label and a ready-parsed ARGB text colour; completed is the
     * only status whose colour differs from the others.
     */
    public enum Status implements Serializable {
        requested("已申请", Color.parseColor("#000000")),
        request_accepted("接单中", Color.parseColor("#000000")),
        completed("完成",  Color.parseColor("#FF5A60")),
        canceled("取消",  Color.parseColor("#000000")),
        rejected("不接单",  Color.parseColor("#000000"));

        public String name;
        public int textColor;

        Status(String name, int textColor) {
            this.name = name;
            this.textColor = textColor;
        }
    }

    public Status status;
    public Date created_at;
    public Date updated_at;
    public int service_provider_id;
    public int organization_id;
    public int service_id;
    public String notes;
    public int paid_price;
    public String service_name;
    public String phone_num;
    public String wechat;
    public String organization_name;
    /**
     * Reuses the category type nested inside ServiceProviderModel.ServicesModel instead of
     * declaring one of its own.
     */
    public ServiceProviderModel.ServicesModel.ServiceCategory service_category;
    public ServiceProviderBean service_provider;


    public static class ServiceProviderBean extends BaseModel {

        public String name;
        public String logo;
        public Object accid;
    }
}
