/*
 * Holds the app's shared string keys on top of those inherited from EaseConstant: account-state
 * reasons, fixed IDs for special contact-list items, broadcast action names, and message and extra
 * attribute keys. Code that reads a value and code that writes it should both use these constants
 * so the strings always match.
 */
package com.zalsatro.bangbangche;

import com.hyphenate.easeui.EaseConstant;

/**
 * 当前类注释:常量类
 */

public class Constant extends EaseConstant {
	// 账号在别处登录
	public static final String ACCOUNT_CONFLICT = "conflict";
	// 账号被移除
	public static final String ACCOUNT_REMOVED = "account_removed";
	// 账号在其他设备登录
	public static final String ACCOUNT_KICKED_BY_OTHER_DEVICE = "kicked_by_another_device";
	// 账号在其他设备修改密码
	public static final String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "kicked_by_change_password";
	//账号被禁止
	public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
	// 新的朋友ID
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	// 群聊ID
	public static final String GROUP_USERNAME = "item_groups";
	// 聊天室ID
	public static final String CHAT_ROOM = "item_chatroom";
	// 机器人ID
	public static final String CHAT_ROBOT = "item_robots";
	// 通讯录好友更新广播
	public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
	// 群组信息更新广播
	public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
	// 说明这条消息是机器人的消息
	public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

	/**
	 * These three keys carry conference details. They are plain strings, so a sender and a
	 * receiver agree only if both refer to these constants rather than to literals.
	 */
	public static final String EXTRA_CONFERENCE_ID = "confId";
	public static final String EXTRA_CONFERENCE_PASS = "password";
	public static final String EXTRA_CONFERENCE_IS_CREATOR = "is_creator";

}
