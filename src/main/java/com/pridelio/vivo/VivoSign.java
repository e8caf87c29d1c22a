/*
 * Turns an OrderBean into the signed VivoPayInfo that VivoSdk.pay sends. getSignature puts the app
 * id, order fields and role fields into a map and signs it with the key from VivoSdk.getAppKey.
 * createPayInfo then copies the same values into the builder along with that signature.
 */
package com.pridelio.vivo;

import com.pridelio.vivo.bean.OrderBean;
import com.pridelio.vivo.util.VivoSignUtils;
import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;

public class VivoSign {
  public static String getSignature(OrderBean orderBean){
      // The keys here are the field names passed to VivoSignUtils.getVivoSign. Each value must
      // equal what createPayInfo sets, and it does because both read from the same OrderBean.
      HashMap<String, String> paramsMap = new HashMap<String, String>();
      paramsMap.put("appId", VivoSdk.getAppid());
      paramsMap.put("cpOrderNumber", orderBean.getCpOrderNumber());
      paramsMap.put("extInfo", orderBean.getExtInfo());
      paramsMap.put("notifyUrl", orderBean.getNotifyUrl());
      paramsMap.put("orderAmount", orderBean.getOrderAmount());
      paramsMap.put("productDesc", orderBean.getProductDesc());
      paramsMap.put("productName", orderBean.getProductName());

      // 传递角色参数
      paramsMap.put("balance", orderBean.getRoleInfoBean().getBalance());
      paramsMap.put("vip", orderBean.getRoleInfoBean().getVip());
      paramsMap.put("level", orderBean.getRoleInfoBean().getLevel());
      paramsMap.put("party", orderBean.getRoleInfoBean().getParty());
      paramsMap.put("roleId", orderBean.getRoleInfoBean().getRoleId());
      paramsMap.put("roleName", orderBean.getRoleInfoBean().getRoleName());
      paramsMap.put("serverName", orderBean.getRoleInfoBean().getServerName());

      return VivoSignUtils.getVivoSign(paramsMap, VivoSdk.getAppKey());
  }
  public static VivoPayInfo createPayInfo(String openId, OrderBean orderBean) {

      // Needs initSdk to have set the app id and key first. Every value set on the builder is
      // covered by this signature except the openId passed to setExtUid.
      String signature = getSignature(orderBean);

      return new VivoPayInfo.Builder()
          .setAppId(VivoSdk.getAppid())
          .setCpOrderNo(orderBean.getCpOrderNumber())
          .setExtInfo(orderBean.getExtInfo())
          .setNotifyUrl(orderBean.getNotifyUrl())
          .setOrderAmount(orderBean.getOrderAmount())
          .setProductDesc(orderBean.getProductDesc())
          .setProductName(orderBean.getProductName())
          .setBalance(orderBean.getRoleInfoBean().getBalance())
          .setVipLevel(orderBean.getRoleInfoBean().getVip())
          .setRoleLevel(orderBean.getRoleInfoBean().getLevel())
          .setParty(orderBean.getRoleInfoBean().getParty())
          .setRoleId(orderBean.getRoleInfoBean().getRoleId())
          .setRoleName(orderBean.getRoleInfoBean().getRoleName())
          .setServerName(orderBean.getRoleInfoBean().getServerName())
          .setVivoSignature(signature)
          .setExtUid(openId)
          .build();
  }
}
