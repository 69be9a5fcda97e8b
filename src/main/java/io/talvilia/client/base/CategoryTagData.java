/*
 * Builds a fixed catalogue of industry categories, each with its list of tags, as SelectLable
 * objects holding TagBean lists. The catalogue comes from two parallel static arrays: category
 * titles and a matching row of tag names for each.
 */
package io.talvilia.client.base;

import io.talvilia.client.bean.SelectLable;
import io.talvilia.client.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryTagData {

    /**
     * Index i pairs with tagNames[i], so both arrays must keep the same order and length (15
     * entries each).
     */
    private static final String[] categoryNames = {"社交网络", "本地生活", "电子商务", "房产服务", "工具", "广告营销", "教育", "金融", "旅游", "企业服务", "汽车交通",
            "文娱体育", "医疗健康", "硬件", "游戏"};


    /**
     * Row lengths vary from 5 to 14 tags; row 0 holds the 7 tags of the first category.
     */
    private static final String[][] tagNames = {
            {"商务社交", "校园社交", "婚恋社交", "同性社交", "陌生人社交", "熟人社交", "兴趣社交"},
            {"美食餐饮", "休闲娱乐", "美容服务", "宠物服务", "家政服务", "婚礼婚庆", "社区服务", "生活服务平台"},
            {"生鲜食品", "3C电子", "大宗商品", "服装服饰", "化妆品", "母婴玩具", "跨境电商", "奢侈品电商", "快递物流", "生活服务", "虚拟商品", "综合电商", "家居建材", "电商服务平台"},
            {"装修装潢", "租房", "买房", "酒店公寓", "商业地产", "房产综合平台"},
            {"系统工具", "日常应用", "美图滤镜", "办公软件", "专业工具"},
            {"传统广告", "户外广告", "网络广告", "移动广告", "整合营销", "广告技术"},
            {"儿童早教", "K12教育", "大学生教育", "出国留学", "语言学习", "职业培训", "兴趣平台", "教育平台"},
            {"P2P", "保险", "基金股票", "众筹", "虚拟货币", "大数据征信", "第三方支付", "供应链金融"},
            {"景点门票", "周边短途游", "国内长途游", "出境游", "交通住宿", "户外游", "旅游平台"},
            {"办公OA", "法律财会", "行业解决方案", "企业IT服务", "人力资源", "销售营销", "外包服务", "开发者服务", "企业服务平台"},
            {"二手车", "交通出行", "车联网及硬件", "汽车后服务", "新车", "车主服务", "驾校培训", "汽车服务平台"},
            {"含动漫", "体育运动", "明星艺人", "音乐影视", "IP", "设计及创意", "媒体", "电子竞技", "艺术", "直播", "娱乐平台", "其他"},
            {"医患问答", "医疗健康硬件", "药品电商", "健康管理", "医生服务", "专科服务", "医疗平台", "基因检测", "新药研发", "形体健康", "医疗信息化"},
            {"智能家居", "可穿戴设备", "医疗硬件", "3D打印", "芯片及传感器", "机器人", "无人机", "VR/AR设备", "电子数码", "出行工具"},
            {"手游", "页游", "端游", "社交游戏", "电视游戏", "体感游戏", "游戏开发者服务", "游戏发行", "游戏媒体"}
    };


    /**
     * Returns newly built objects on every call, so changes to one result do not affect another.
     * Example: entry 0 has title 社交网络 and 7 TagBean objects. A category with no matching tagNames
     * row would throw ArrayIndexOutOfBoundsException.
     */
    public static List<SelectLable> getCategories() {

        List<SelectLable> list = new ArrayList<>();

        for (int i = 0; i < categoryNames.length; i++) {

            String name = categoryNames[i];
            String[] tags = tagNames[i];
            List<TagBean> hosts = new ArrayList<>();

            for (String tag : tags) {
                TagBean tagBean = new TagBean(tag);
                hosts.add(tagBean);
            }


            SelectLable selectLable = new SelectLable();
            selectLable.setTagTitle(name);
            selectLable.setTagBean(hosts);


            list.add(selectLable);
        }

        return list;
    }

}
