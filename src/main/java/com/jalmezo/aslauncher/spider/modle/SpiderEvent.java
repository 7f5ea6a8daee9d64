/*
 * Carries device and app identity fields for an analytics event, with values that come through
 * Build stored in encoded form. Callers fill the nested Build with raw strings through chained
 * setters, then build() passes each non-empty one through SpiderDesHelper's shared instance and
 * stores the result in a new SpiderEvent through its setters. The event is Serializable, and
 * clone() makes a shallow copy; because every field is an immutable String, the copy and the
 * source can be changed separately. The list field has no Build setter, so it stays null unless
 * setList is called after build().
 */
package com.jalmezo.aslauncher.spider.modle;

import com.jalmezo.aslauncher.spider.SpiderDesHelper;
import com.jalmezo.support.util.TextUtil;
import com.jalmezo.support.xlog.XLog;

import java.io.Serializable;

public class SpiderEvent implements Serializable, Cloneable {

    /**
     * For an event from Build.build(), each field holds an encoded string; a null field means
     * Build had no non-empty value for it.
     */
    private String bu;
    private String mac;  //mac地址
    private String wifimac;  //wifimac地址
    private String ip;  //ip地址
    private String channel;
    private String dev_uuid;
    private String deviceid;
    private String uuid;
    private String packagename;
    private String brand;
    private String appname;  //应用名称
    private String packagelist;  //包名列表
    private String vname;  //版本name
    private String vcode;  //版本code
    private String romvername;  //rom版本name
    private String romvercode;  //rom版本code
    private String userid; //用户id
    private String rommodel;
    private String cpuserial;
    private String sn;
    private String bluetoothmac;
    private String osversion;
    private String oscode;
    private String is_write;
    private String boxfactory;
    /**
     * list is filled only through setList; build() never sets it.
     */
    private String list;
    /**
     * rommodelnumber and apk_type (declared below) are not part of the toString output.
     */
    private String rommodelnumber;

    @Override
    public String toString() {
        // Prints the stored, already encoded values; a null field shows as 'null' between the
        // quotes, e.g. bu='null'.
        return "SpiderEvent{" +
                "bu='" + bu + '\'' +
                ", mac='" + mac + '\'' +
                ", wifimac='" + wifimac + '\'' +
                ", ip='" + ip + '\'' +
                ", channel='" + channel + '\'' +
                ", dev_uuid='" + dev_uuid + '\'' +
                ", deviceid='" + deviceid + '\'' +
                ", uuid='" + uuid + '\'' +
                ", packagename='" + packagename + '\'' +
                ", brand='" + brand + '\'' +
                ", appname='" + appname + '\'' +
                ", packagelist='" + packagelist + '\'' +
                ", vname='" + vname + '\'' +
                ", vcode='" + vcode + '\'' +
                ", romvername='" + romvername + '\'' +
                ", romvercode='" + romvercode + '\'' +
                ", userid='" + userid + '\'' +
                ", rommodel='" + rommodel + '\'' +
                ", cpuserial='" + cpuserial + '\'' +
                ", sn='" + sn + '\'' +
                ", bluetoothmac='" + bluetoothmac + '\'' +
                ", osversion='" + osversion + '\'' +
                ", oscode='" + oscode + '\'' +
                ", is_write='" + is_write + '\'' +
                ", boxfactory='" + boxfactory + '\'' +
                ", list='" + list + '\'' +
                '}';
    }

    /**
     * Declared apart from the other fields but filled by Build.build() the same way.
     */
    private String apk_type;

    /**
     * Returns the encoded form when the event came from Build.build(), not the raw value given to
     * Build.
     */
    public String getApk_type() {
        return apk_type;
    }

    public void setApk_type(String apk_type) {
        this.apk_type = apk_type;
    }

    public String getBoxfactory() {
        return boxfactory;
    }

    public void setBoxfactory(String boxfactory) {
        this.boxfactory = boxfactory;
    }

    public String getRomvercode() {
        return romvercode;
    }

    public void setRomvercode(String romvercode) {
        this.romvercode = romvercode;
    }

    /**
     * Returns null for events made by Build unless setList was called on the event afterward.
     */
    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getRommodelnumber() {
        return rommodelnumber;
    }

    public void setRommodelnumber(String rommodelnumber) {
        this.rommodelnumber = rommodelnumber;
    }

    public String getBluetoothmac() {
        return bluetoothmac;
    }

    public void setBluetoothmac(String bluetoothmac) {
        this.bluetoothmac = bluetoothmac;
    }

    /**
     * Getters return what the setters stored, which for built events is the encoded text.
     */
    public String getBu() {
        return bu;
    }

    /**
     * Setters store their argument as given, with no encoding; build() hands them encoded values,
     * so a direct call later puts raw text beside the encoded fields.
     */
    public void setBu(String bu) {
        this.bu = bu;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getWifimac() {
        return wifimac;
    }

    public void setWifimac(String wifimac) {
        this.wifimac = wifimac;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDev_uuid() {
        return dev_uuid;
    }

    public void setDev_uuid(String dev_uuid) {
        this.dev_uuid = dev_uuid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getPackagelist() {
        return packagelist;
    }

    public void setPackagelist(String packagelist) {
        this.packagelist = packagelist;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getRomvername() {
        return romvername;
    }

    public void setRomvername(String romvername) {
        this.romvername = romvername;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getRommodel() {
        return rommodel;
    }

    public void setRommodel(String rommodel) {
        this.rommodel = rommodel;
    }

    public String getCpuserial() {
        return cpuserial;
    }

    public void setCpuserial(String cpuserial) {
        this.cpuserial = cpuserial;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getOsversion() {
        return osversion;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public String getOscode() {
        return oscode;
    }

    public void setOscode(String oscode) {
        this.oscode = oscode;
    }

    public String getIs_write() {
        return is_write;
    }

    public void setIs_write(String is_write) {
        this.is_write = is_write;
    }

    @Override
    public SpiderEvent clone() {
        // Starts as null so that if super.clone() throws, the trace is printed and null is
        // returned instead of an exception.
        SpiderEvent o = null;
        try {
            // Object.clone copies field references, so the copy shares the same String instances.
            o = (SpiderEvent) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Holds raw, unencoded values until build(); it has no list field, and one instance can build
     * several events, each encoded afresh from the current values.
     */
    public static class Build {
        /**
         * Field names mirror SpiderEvent so that build() can copy them one for one.
         */
        private String bu;
        private String mac;  //mac地址
        private String wifimac;  //wifimac地址
        private String ip;  //ip地址
        private String channel;
        private String dev_uuid;
        private String deviceid;
        private String uuid;
        private String packagename;
        private String brand;
        private String appname;  //应用名称
        private String packagelist;  //包名列表
        private String vname;  //版本name
        private String vcode;  //版本code
        private String romvername;  //rom版本name
        private String romvercode;  //rom版本code
        private String userid; //用户id
        private String rommodel;
        private String cpuserial;
        private String sn;
        private String bluetoothmac;
        private String osversion;
        private String oscode;
        private String is_write;
        private String boxfactory;
        private String rommodelnumber;
        private String apk_type;

        /**
         * Logs the raw value at error level on every call, as setMac and setVname also do.
         */
        public SpiderEvent.Build setRommodelnumber(String rommodelnumber) {
            this.rommodelnumber = rommodelnumber;
            XLog.e("rommodelnumber",rommodelnumber);
            return this;
        }

        /**
         * Setter names here don't always match field names: setBoxFactory fills boxfactory,
         * setApkType fills apk_type, setPackageList fills packagelist.
         */
        public SpiderEvent.Build setBoxFactory(String boxFactory) {
            this.boxfactory = boxFactory;
            return this;
        }

        public SpiderEvent.Build setApkType(String apk_type) {
            this.apk_type = apk_type;
            return this;
        }

        public SpiderEvent.Build setRommodel(String rommodel) {
            this.rommodel = rommodel;
            return this;
        }

        public SpiderEvent.Build setPackageList(String packagelist) {
            this.packagelist = packagelist;
            return this;
        }

        public SpiderEvent.Build setRomvername(String romvername) {
            this.romvername = romvername;
            return this;
        }

        /**
         * setRomverCode fills romvercode.
         */
        public SpiderEvent.Build setRomverCode(String romvercode) {
            this.romvercode = romvercode;
            return this;
        }

        public SpiderEvent.Build setCpuserial(String cpuserial) {
            this.cpuserial = cpuserial;
            return this;
        }

        public SpiderEvent.Build setBluetoothmac(String bluetoothmac) {
            this.bluetoothmac = bluetoothmac;
            return this;
        }

        public SpiderEvent.Build setOsversion(String osversion) {
            this.osversion = osversion;
            return this;
        }

        public SpiderEvent.Build setSn(String sn) {
            this.sn = sn;
            return this;
        }

        public SpiderEvent.Build setOscode(String oscode) {
            this.oscode = oscode;
            return this;
        }

        public SpiderEvent.Build setIs_write(String is_write) {
            this.is_write = is_write;
            return this;
        }

        /**
         * Each setter overwrites any earlier value and returns this, so calls chain and the last
         * value wins.
         */
        public SpiderEvent.Build setBu(String bu) {
            this.bu = bu;
            return this;
        }

        public SpiderEvent.Build setMac(String mac) {
            this.mac = mac;
            XLog.e("setMac",mac);

            return this;
        }

        public SpiderEvent.Build setWifiMac(String wifimac) {
            this.wifimac = wifimac;
            return this;
        }

        public SpiderEvent.Build setIp(String ip) {
            this.ip = ip;
            return this;
        }

        /**
         * setChennel fills the channel field.
         */
        public SpiderEvent.Build setChennel(String channel) {
            this.channel = channel;
            return this;
        }

        public SpiderEvent.Build setDev_uuid(String dev_uuid) {
            this.dev_uuid = dev_uuid;
            return this;
        }

        /**
         * setDeviceId fills deviceid, and setUUid below fills uuid.
         */
        public SpiderEvent.Build setDeviceId(String deviceId) {
            this.deviceid = deviceId;
            return this;
        }

        public SpiderEvent.Build setUUid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public SpiderEvent.Build setPackagename(String packagename) {
            this.packagename = packagename;
            return this;
        }

        /**
         * setAppName fills appname.
         */
        public SpiderEvent.Build setAppName(String appname) {
            this.appname = appname;
            return this;
        }

        public SpiderEvent.Build setVname(String vname) {
            this.vname = vname;
            XLog.e("vname",vname);
            return this;
        }

        public SpiderEvent.Build setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public SpiderEvent.Build setVcode(String vcode) {
            this.vcode = vcode;
            return this;
        }

        /**
         * setUserId fills userid.
         */
        public SpiderEvent.Build setUserId(String userid) {
            this.userid = userid;
            return this;
        }

        public SpiderEvent build() {

            // A new event on each call, so events built from the same Build share no state.
            SpiderEvent model=new SpiderEvent();
            // One try block wraps every encode call: if one throws, the fields after it are
            // skipped and the partly filled event is still returned.
            try {

                // Values that TextUtil.isEmpty treats as empty are skipped, leaving the event
                // field null rather than encoding an empty string.
                if (!TextUtil.isEmpty(bu)) {
                    // getInstance() is fetched again for each field, and each encoded result goes
                    // through the matching SpiderEvent setter.
                    model.setBu(SpiderDesHelper.getInstance().encode(bu));
                }

                if (!TextUtil.isEmpty(mac)) {
                    model.setMac(SpiderDesHelper.getInstance().encode(mac));
                }
                if (!TextUtil.isEmpty(wifimac)) {
                    model.setWifimac(SpiderDesHelper.getInstance().encode(wifimac));
                }

                if (!TextUtil.isEmpty(ip)) {
                    model.setIp(SpiderDesHelper.getInstance().encode(ip));
                }
                if (!TextUtil.isEmpty(channel)) {
                    model.setChannel(SpiderDesHelper.getInstance().encode(channel));
                }
                // deviceid is encoded before dev_uuid, unlike the declaration order; order only
                // decides which fields are already set when an encode throws partway through.
                if (!TextUtil.isEmpty(deviceid)) {
                    model.setDeviceid(SpiderDesHelper.getInstance().encode(deviceid));
                }
                if (!TextUtil.isEmpty(dev_uuid)) {
                    model.setDev_uuid(SpiderDesHelper.getInstance().encode(dev_uuid));
                }
                if (!TextUtil.isEmpty(uuid)) {
                    model.setUuid(SpiderDesHelper.getInstance().encode(uuid));
                }
                if (!TextUtil.isEmpty(packagename)) {
                    model.setPackagename(SpiderDesHelper.getInstance().encode(packagename));
                }
                if (!TextUtil.isEmpty(brand)) {
                    model.setBrand(SpiderDesHelper.getInstance().encode(brand));
                }
                if (!TextUtil.isEmpty(appname)) {
                    model.setAppname(SpiderDesHelper.getInstance().encode(appname));
                }
                // userid comes before packagelist here, so if encoding userid throws, packagelist
                // and every later field stay null.
                if (!TextUtil.isEmpty(userid)) {
                    model.setUserid(SpiderDesHelper.getInstance().encode(userid));
                }
                if (!TextUtil.isEmpty(packagelist)) {
                    model.setPackagelist(SpiderDesHelper.getInstance().encode(packagelist));
                }
                if (!TextUtil.isEmpty(vcode)) {
                    model.setVcode(SpiderDesHelper.getInstance().encode(vcode));
                }
                // vcode is encoded before vname, the reverse of their field order.
                if (!TextUtil.isEmpty(vname)) {
                    model.setVname(SpiderDesHelper.getInstance().encode(vname));
                }
                if (!TextUtil.isEmpty(romvername)) {
                    model.setRomvername(SpiderDesHelper.getInstance().encode(romvername));
                }
                if (!TextUtil.isEmpty(rommodel)) {
                    model.setRommodel(SpiderDesHelper.getInstance().encode(rommodel));
                }
                if (!TextUtil.isEmpty(is_write)) {
                    model.setIs_write(SpiderDesHelper.getInstance().encode(is_write));
                }
                // romvercode is handled after rommodel and is_write, not beside romvername.
                if (!TextUtil.isEmpty(romvercode)) {
                    model.setRomvercode(SpiderDesHelper.getInstance().encode(romvercode));
                }
                if (!TextUtil.isEmpty(boxfactory)) {
                    model.setBoxfactory(SpiderDesHelper.getInstance().encode(boxfactory));
                }
                if (!TextUtil.isEmpty(cpuserial)) {
                    model.setCpuserial(SpiderDesHelper.getInstance().encode(cpuserial));
                }
                if (!TextUtil.isEmpty(sn)) {
                    model.setSn(SpiderDesHelper.getInstance().encode(sn));
                }
                if (!TextUtil.isEmpty(bluetoothmac)) {
                    model.setBluetoothmac(SpiderDesHelper.getInstance().encode(bluetoothmac));
                }
                if (!TextUtil.isEmpty(osversion)) {
                    model.setOsversion(SpiderDesHelper.getInstance().encode(osversion));
                }
                if (!TextUtil.isEmpty(oscode)) {
                    model.setOscode(SpiderDesHelper.getInstance().encode(oscode));
                }
                if (!TextUtil.isEmpty(rommodelnumber)) {
                    // rommodelnumber and apk_type, handled last, are the first to be lost if any
                    // earlier encode throws.
                    model.setRommodelnumber(SpiderDesHelper.getInstance().encode(rommodelnumber));
                }
                if (!TextUtil.isEmpty(apk_type)) {
                    model.setApk_type(SpiderDesHelper.getInstance().encode(apk_type));
                }

                // Adding a space turns a null raw rommodelnumber into the message "null ", so this
                // log call never receives null.
                XLog.e("--------rommodelnumber",rommodelnumber+" ");
            }catch (Exception e){
                // Failures are only printed; the caller gets no sign that the returned event may
                // be partial.
                e.printStackTrace();
            }

            // The event is always returned, never null, whether or not an encode failed.
            return model;
        }
    }
}
