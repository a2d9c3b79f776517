package com.zenrivo.novel.server.api.vo;

/**
 * A way to pay for an order: its key, name, deep link, the smallest amount it takes and its badge. A plain
 * Java bean, because PopupDialog hands it through Moshi's reflective adapter.
 */
public class PaymentMethodVo {
    private String identify;
    private String name;
    private String paymentLink;
    private Integer minPrice;
    private Integer markType;

    public String getIdentify() { return identify; }
    public void setIdentify(String identify) { this.identify = identify; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPaymentLink() { return paymentLink; }
    public void setPaymentLink(String paymentLink) { this.paymentLink = paymentLink; }
    public Integer getMinPrice() { return minPrice; }
    public void setMinPrice(Integer minPrice) { this.minPrice = minPrice; }
    public Integer getMarkType() { return markType; }
    public void setMarkType(Integer markType) { this.markType = markType; }
}
