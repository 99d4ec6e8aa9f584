/*
 * Collects device identity strings and manages which DNS server the local VPN tunnel uses.
 * refreshDnsServerAddr builds an ordered, de-duplicated list of DNS servers from the device's
 * internet-capable non-VPN networks, ranked by transport priority, and publishes it in the static
 * dnsServerList. resetDnsServerAddr and changeDnsServer pick entries from that list and pass them
 * to setDnsServerAddr, which updates both LocalVPNService.dnsAddr and the Sdp layer. When the list
 * is empty or exhausted, a fixed fallback address is used instead. checkDomainDns resolves a
 * configured domain and reports whether its first address has the expected prefix, while
 * getDeviceId derives an identifier from brand, model and Android ID, or from a stored random
 * UUID, and caches it in DEVICE_ID.
 */
package com.meltera.idaas.sdp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.service.busincess.vpn.LocalVPNService;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import sdp.Sdp;

import unnamed.ConfigReader;
import unnamed.Logger;
import unnamed.MainThreadExecutor;
import unnamed.RouteHolder;

/**
 * The static fields are shared by every caller; list refresh, reset and failover scheduling all
 * lock on this class object.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class DeviceDnsUtils {


    /**
     * 缓存的设备ID
     */
    public static volatile String DEVICE_ID = null;

    /**
     * android id发生变化时使用的本地存储的deviceId的key
     */
    private static final String DEVICE_ID_KEY="device_id";


    /**
     * 已经排好序的dns server list
     */
    public static volatile List<String> dnsServerList = new ArrayList<>();

    /**
     * 字节数组转大写十六进制字符串
     *
     * @param bytes
     * @return 十六进制字符串
     */
    public static String toHexString(byte[] bytes) {
        // Each byte becomes exactly two characters, so the builder's capacity is exact; for
        // example {0x3C, 0xFF} gives "3CFF".
        StringBuilder ret = new StringBuilder(bytes.length * 2);
        String digits = "0123456789ABCDEF";
        for (int i = 0; i != bytes.length; ++i) {
            // Masking turns the signed byte into 0..255, so the high nibble (bits >>> 4) and the
            // low nibble (bits & 0xf) both index 0..15 in the digits table.
            int bits = bytes[i] & 0xff;
            ret.append(digits.charAt(bits >>> 4));
            ret.append(digits.charAt(bits & 0xf));
        }
        return ret.toString();
    }


    /**
     * 检查dns代理设置是否成功
     *
     * @param dns 要检查的域名
     * @return
     */
    public static boolean checkDnsServer(final String dns, LogType.BaseCode baseCode) {
        String ipList[] = null;
        // A null or empty host is treated as passing the check without any lookup.
        if (dns == null || dns.length() == 0) {
            Logger.info("DeviceUtils", "checkDnsServer host is null ");
            return true;
        } else {
            // parseHostIpAddresses returns null when the name cannot be resolved, and that case is
            // handled below as a failure.
            ipList = parseHostIpAddresses(dns);
        }
        if (ipList == null || ipList.length == 0) {
            Logger.info("DeviceUtils", "checkDnsServer " + dns + " ipAddressArr is null ");
            return false;
        } else {
            Logger.report("DeviceUtils", baseCode, "checkDnsServer " + dns + " " + ipList[0]);
        }
        if (ipList[0].startsWith("10.110")) {
            return true;
        } else {
            Logger.warn("DeviceUtils", "checkDnsServer " + dns + " ipAddressArr error expect 10.30.*.* but got" + ipList[0]);
            return false;
        }
    }


    public static String getBrandAndModel() {
        // Brand and model are joined with one space; the model comes from the wrapped Build
        // accessor, not the raw field.
        return android.os.Build.BRAND + " " + com.alibaba.wireless.security.aopsdk.replace.android.os.Build.getMODEL();
    }


    public static String getModel() {
        String model = com.alibaba.wireless.security.aopsdk.replace.android.os.Build.getMODEL();
        // The regex removes every whitespace character, so " Pixel 7 " becomes "Pixel7"; a null
        // model yields "".
        return model != null ? model.trim().replaceAll("\\s*", "") : "";
    }


    public static String getBrand() {
        return android.os.Build.BRAND;
    }


    public static String getOsRelease() {
        return com.alibaba.wireless.security.aopsdk.replace.android.os.Build.VERSION.getRELEASE();
    }

    public static String getAlarmAction(Context context) {
        // The action is namespaced by the application's package name.
        return context.getApplicationInfo().packageName + ".sdp.alarmAction";
    }

    public static String getAndroidId(Context context) {
        String androidID = null;
        try {
            // Any exception is swallowed and null is returned; the provider itself may also return
            // null.
            androidID = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return androidID;
    }

    public static String getDeviceId(Context context) {
        // Once set, the cached value is returned for the rest of the process without reading the
        // context again.
        if (DEVICE_ID != null) {
            return DEVICE_ID;
        }
        String androidID = getAndroidId(context);

        // Without an Android ID, a previously stored ID is reused; otherwise a random UUID is
        // generated and persisted so later runs return the same value.
        if (androidID == null || androidID.length() == 0) {
            String currDeviceId= ConfigReader.getString(context, DEVICE_ID_KEY);
            if(!TextUtils.isEmpty(currDeviceId)) {
                DEVICE_ID=currDeviceId;
                return DEVICE_ID;
            }
            DEVICE_ID = UUID.randomUUID().toString();
            ConfigReader.putString(context, DEVICE_ID_KEY,DEVICE_ID);
            return DEVICE_ID;
        }

        try {
            String model = getModel();
            String brand = getBrand();
            // Concatenation of brand, whitespace-free model and Android ID; its MD5 digest is 16
            // bytes, giving a 32-character uppercase hex ID.
            String uniId = brand + model + androidID;
            DEVICE_ID = toHexString(HashUtils.computeDigest(HashUtils.HashAlgorithm.MD5.getAlgorithm(), uniId.getBytes()));
            return DEVICE_ID;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only if MD5 is unavailable; DEVICE_ID stays null, so the next call tries again.
        return null;
    }

    /**
     * 通过获取各网卡类型的 transport 优先级
     *
     * @param networkCapabilities 网卡
     * @return The priority
     */
    public static int getNetworkPriority(NetworkCapabilities networkCapabilities) {
        // Delegates directly; lower numbers mean higher preference when networks are sorted.
        return getTransportPriority(networkCapabilities);
    }

    public static int getTransportPriority(NetworkCapabilities capabilities) {
        // Unmetered networks outrank every transport: an unmetered Wi-Fi gets -1, a metered Wi-Fi
        // 1, cellular 2, and an unlisted transport 5.
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) return -1;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return 0;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return 1;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return 2;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) return 3;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) return 4;
        return 5;
    }

    public static void changeDnsServer(final String failedDns) {
        Logger.info("DeviceUtils", "change dns server " + failedDns);
        // A failure report for an address that is no longer active is ignored, so stale reports
        // cannot move the selection on.
        if (!LocalVPNService.dnsAddr.equals(failedDns)) {
            Logger.warn("DeviceUtils", "dnsServe changed now " + LocalVPNService.dnsAddr + " faild " + failedDns);
            return;
        }
        // The lock covers only scheduling; the Runnable runs later on the main-thread executor, so
        // the active address is checked again there.
        synchronized (DeviceDnsUtils.class) {
            MainThreadExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (!LocalVPNService.dnsAddr.equals(failedDns)) {
                        Logger.warn("DeviceUtils", "dnsServe changed now " + LocalVPNService.dnsAddr + " faild " + failedDns);
                        return;
                    }
                    // With no list, the fixed fallback address becomes active.
                    if (dnsServerList == null || dnsServerList.size() == 0) {
                        Logger.warn("DeviceUtils", "dnsServerList is null");
                        setDnsServerAddr("223.5.5.5:53");
                    } else {
                        // When the fallback is active, selection restarts at the head of the list.
                        if ("223.5.5.5:53".equals(LocalVPNService.dnsAddr)) {
                            Logger.info("DeviceUtils", "nextDNSServerAddr curr is default next use " + dnsServerList.get(0));
                            setDnsServerAddr(dnsServerList.get(0));
                        } else {
                            // With list [A, B, C]: active B gives pos 1 and switches to C; active
                            // C gives pos 2, pos + 1 == 3, so the fallback is used; an address not
                            // in the list switches to A.
                            int pos = dnsServerList.indexOf(LocalVPNService.dnsAddr);
                            if (pos == -1) {
                                setDnsServerAddr(dnsServerList.get(0));
                            } else {
                                if (pos + 1 == dnsServerList.size()) {
                                    Logger.warn("DeviceUtils", "dnsServer last use defalut");
                                    setDnsServerAddr("223.5.5.5:53");
                                } else {
                                    Logger.warn("DeviceUtils", "dnsServer last use next " + dnsServerList.get(pos + 1));
                                    setDnsServerAddr(dnsServerList.get(pos + 1));
                                }
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Returns null, not an empty array, when resolution fails or yields nothing; otherwise one
     * textual address per result, in resolver order.
     */
    public static String[] parseHostIpAddresses(String hostname) {
        String[] ipAddressArr = null;
        InetAddress[] ias;
        try {
            ias = InetAddress.getAllByName(hostname);
            if (ias != null && ias.length > 0) {
                ipAddressArr = new String[ias.length];
                for (int i = 0; i < ias.length; i++) {
                    ipAddressArr[i] = com.alibaba.wireless.security.aopsdk.replace.java.net.InetAddress.getHostAddress(ias[i]);
                }
            }
        } catch (UnknownHostException e) {
            Logger.error("DeviceUtils", "parseHostGetIPAddress", e);
        }
        return ipAddressArr;
    }


    /**
     * 刷新DNS服务器地址列表
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void refreshDnsServerAddr(Context context) {
        // Holding the class lock serialises refreshes with resetDnsServerAddr and the scheduling
        // step in changeDnsServer.
        synchronized (DeviceDnsUtils.class) {
            Logger.debug("DeviceUtils", "refreshDNSServerAddr");
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            List<Pair<NetworkCapabilities, Network>> networks = new ArrayList<>();
            // Only networks that report capabilities and have NET_CAPABILITY_INTERNET are kept for
            // ranking.
            for (Network network : connectivityManager.getAllNetworks()) {
                NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
                if (nc == null) {
                    Logger.info("DeviceUtils", "network " + network.toString() + "capabilities is null");
                } else if (!nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    Logger.info("DeviceUtils", "network " + network.toString() + "has not capbility NET_CAPABILITY_INTERNET");
                } else {
                    networks.add(new Pair<>(nc, network));
                }
            }

            // Collections.sort is stable, so networks with equal priority keep the order returned
            // by getAllNetworks.
            Collections.sort(networks, new java.util.Comparator<Pair<NetworkCapabilities, Network>>() {
                @Override
                public int compare(Pair<NetworkCapabilities, Network> t1, Pair<NetworkCapabilities, Network> t2) {
                    return Integer.compare(getNetworkPriority(t1.first), getNetworkPriority(t2.first));
                }
            });
            List<String> dnsServerList = new ArrayList<>();
            for (Pair<NetworkCapabilities, Network> nt : networks) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(nt.second);
                if (networkInfo == null) {
                    Logger.info("DeviceUtils", "net info is null");
                    continue;
                }
                // VPN networks are skipped, so servers of the tunnel itself are not added to the
                // list.
                if (networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                    Logger.info("DeviceUtils", "NetworkType " + networkInfo.getTypeName() + " ignore");
                    continue;
                }
                LinkProperties linkProperties = connectivityManager.getLinkProperties(nt.second);
                if (linkProperties == null) {
                    continue;
                }
                // Two passes put all IPv4 servers of a network before its IPv6 ones; IPv6
                // addresses are bracketed so the port stays unambiguous, as in "[2001:db8::1]:53".
                List<InetAddress> inetAddressesIP4 = linkProperties.getDnsServers();
                for (InetAddress inetAddress : inetAddressesIP4) {
                    if (inetAddress instanceof Inet4Address) {
                        Logger.info("DeviceUtils", nt.second.toString() + ":" + networkInfo.getTypeName() + " 找到DNS地址：" + com.alibaba.wireless.security.aopsdk.replace.java.net.InetAddress.getHostAddress(inetAddress));
                        dnsServerList.add(com.alibaba.wireless.security.aopsdk.replace.java.net.InetAddress.getHostAddress(inetAddress) + ":53");
                    }
                }
                for (InetAddress inetAddress : inetAddressesIP4) {
                    if (inetAddress instanceof Inet6Address) {
                        Logger.info("DeviceUtils", nt.second.toString() + ":" + networkInfo.getTypeName() + " 找到DNS地址：" + com.alibaba.wireless.security.aopsdk.replace.java.net.InetAddress.getHostAddress(inetAddress));
                        dnsServerList.add("[" + com.alibaba.wireless.security.aopsdk.replace.java.net.InetAddress.getHostAddress(inetAddress) + "]:53");
                    }
                }

            }
            // Two fixed addresses are appended last, so the list is never empty after a refresh.
            dnsServerList.add("114.114.114.114:53");
            dnsServerList.add("8.8.8.8:53");
            // LinkedHashSet keeps only the first occurrence of each address, so a server reported
            // by both Wi-Fi and cellular keeps its higher-priority position.
            Set<String> noRepeatDnsServerList = new LinkedHashSet<>(dnsServerList);
            // A new list is published with a single write to the volatile field, so readers see
            // either the old list or the complete new one.
            DeviceDnsUtils.dnsServerList = new ArrayList<>(noRepeatDnsServerList);
            Logger.info("DeviceUtils", "-----------------------------");
            for (String addr : DeviceDnsUtils.dnsServerList) {
                Logger.info("DeviceUtils", "#" + addr);
            }
        }
    }

    /**
     * 重置DNS服务器为列表中的第一个地址
     */
    public static void resetDnsServerAddr() {
        synchronized (DeviceDnsUtils.class) {
            // An empty list falls back to the fixed address; otherwise the highest-priority entry
            // becomes active.
            if (dnsServerList == null || dnsServerList.size() == 0) {
                Logger.debug("DeviceUtils", "setDNSServerAddr  dnsServerList is null 223.5.5.5:53");
                setDnsServerAddr("223.5.5.5:53");
            } else {
                Logger.info("DeviceUtils", "dns server is defalt reset");
                setDnsServerAddr(dnsServerList.get(0));
                Logger.info("DeviceUtils", "setDNSServerAddr  dnsServerList is defalt set to " + dnsServerList.get(0));
            }
        }
    }

    public static void setDnsServerAddr(final String dns) {
        Logger.info("DeviceUtils", "set dnsServer " + dns);
        // changeDnsServer compares failure reports against this field, so it must be updated along
        // with the Sdp layer.
        LocalVPNService.dnsAddr = dns;
        Sdp.setDNSAddr(dns);
    }


    public static boolean isDnsServerValid(String dnsServer, LogType.BaseCode baseCode) {
        // Same result as checkDnsServer: true for a null or empty name, and otherwise true only
        // when the first resolved address has the expected prefix.
        return checkDnsServer(dnsServer, baseCode);
    }


    /**
     * 检查域名能否被DNS解析到预期地址
     *
     * @param callback
     */
    public static void checkDomainDns(final OnServiceCallback callback, final LogType.BaseCode baseCode) {
        // Only the first domain in RouteHolder.validDomains iteration order is checked. With no domains
        // the check reports success. The callback gets exactly one result.
        MainThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //检查域名是否可以被Dns解析
                String domainName = null;
                if (RouteHolder.validDomains != null && RouteHolder.validDomains.size() > 0) {
                    domainName = RouteHolder.validDomains.iterator().next();
                    // baseCode is passed through to the report log line written when the domain
                    // resolves.
                    boolean isValidDnsDomainName = DeviceDnsUtils.isDnsServerValid(domainName, baseCode);
                    if (!isValidDnsDomainName) {
                        callback.onFail("CHECK_DOMAIN_DNS_FAILD", "检查域名DNS失败");
                        return;
                    }
                }
                callback.onSuccess("检查域名DNS成功");
            }
        });

    }

}
