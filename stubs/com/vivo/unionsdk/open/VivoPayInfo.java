// Stand-in for the vivo union SDK (no vivo account or billing service here): the signed order the
// game hands to billing.
package com.vivo.unionsdk.open;

import java.util.LinkedHashMap;
import java.util.Map;

public class VivoPayInfo {
    final Map<String, String> fields;

    VivoPayInfo(Map<String, String> fields) {
        this.fields = fields;
    }

    @Override
    public String toString() {
        return fields.toString();
    }

    public static class Builder {
        private final Map<String, String> fields = new LinkedHashMap<String, String>();

        private Builder set(String key, String value) {
            fields.put(key, value);
            return this;
        }

        public Builder setAppId(String v) { return set("appId", v); }
        public Builder setCpOrderNo(String v) { return set("cpOrderNumber", v); }
        public Builder setExtInfo(String v) { return set("extInfo", v); }
        public Builder setNotifyUrl(String v) { return set("notifyUrl", v); }
        public Builder setOrderAmount(String v) { return set("orderAmount", v); }
        public Builder setProductDesc(String v) { return set("productDesc", v); }
        public Builder setProductName(String v) { return set("productName", v); }
        public Builder setBalance(String v) { return set("balance", v); }
        public Builder setVipLevel(String v) { return set("vip", v); }
        public Builder setRoleLevel(String v) { return set("level", v); }
        public Builder setParty(String v) { return set("party", v); }
        public Builder setRoleId(String v) { return set("roleId", v); }
        public Builder setRoleName(String v) { return set("roleName", v); }
        public Builder setServerName(String v) { return set("serverName", v); }
        public Builder setVivoSignature(String v) { return set("signature", v); }
        public Builder setExtUid(String v) { return set("extUid", v); }

        public VivoPayInfo build() {
            return new VivoPayInfo(fields);
        }
    }
}
