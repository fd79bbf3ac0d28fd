package com.cynemex.ai38_1.net.common.vo;

import java.util.List;

/**
 * A product on sale: its price and the features it grants.
 */
public class ProductVO {
    public String id;
    private double price;
    private List<ProductFeatureVO> productFeatures;

    public double getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    /**
     * A feature a product grants: a number of uses, a time span, or neither (for good).
     */
    public static class ProductFeatureVO {
        private boolean limitAmount;
        private String amountDesc;
        private boolean limitExpireTime;
        private int expireLength;
        private ExpireUnitEnum expireUnit;

        public boolean isLimitAmount() {
            return limitAmount;
        }

        public String getAmountDesc() {
            return amountDesc;
        }

        public boolean isLimitExpireTime() {
            return limitExpireTime;
        }

        public int getExpireLength() {
            return expireLength;
        }

        public ExpireUnitEnum getExpireUnit() {
            return expireUnit;
        }
    }

    public enum ExpireUnitEnum {
        DAY("天"), MONTH("个月"), YEAR("年");

        private final String desc;

        ExpireUnitEnum(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }
}
