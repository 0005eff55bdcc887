package com.dormelin.weeye.entity;

/**
 * A customer service message pushed over MQTT, parsed from the message text.
 */
public class MqttCustomMessageChatBean {

    private String customerId;
    private String workOrderNo;
    private String cloudType;
    private String brand;
    private String snNum;

    public String getCustomerId() {
        return customerId;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public String getCloudType() {
        return cloudType;
    }

    public String getBrand() {
        return brand;
    }

    public String getSnNum() {
        return snNum;
    }

    @Override
    public String toString() {
        return "MqttCustomMessageChatBean{" +
                "customerId='" + customerId + '\'' +
                ", workOrderNo='" + workOrderNo + '\'' +
                ", cloudType='" + cloudType + '\'' +
                ", brand='" + brand + '\'' +
                ", snNum='" + snNum + '\'' +
                '}';
    }
}
