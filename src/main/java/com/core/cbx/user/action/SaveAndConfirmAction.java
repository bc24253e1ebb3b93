/*
 * Prepares a user document before the inherited save-and-confirm step and sends account e-mails
 * after it. process rebuilds the display name, a comma-joined hierarchy summary and the member
 * hierarchy rows, runs the member-of, denied-role and granted-role helpers, and then validates and
 * encodes any newly entered password; on an existing user with a blank password, it reloads the
 * stored password instead. It records in instance fields whether an activation e-mail is wanted
 * and what the plain password was. After a successful save, postprocess reads these fields: it
 * sends the activation notification and then starts a thread that waits a configured number of
 * minutes before sending the password notification.
 */
package com.core.cbx.user.action;

import com.core.cbx.action.UserDeniedRoleHelper;
import com.core.cbx.action.UserGrantedRoleHelper;
import com.core.cbx.action.UserMemberOfHelper;
import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.constants.ValueConstants;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;
import com.core.cbx.notification.NotificationModel;
import com.core.cbx.password.PasswordValidateResult;
import com.core.cbx.password.SavePasswordProcessor;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.security.ChecksumCacheDataUtil;
import com.core.cbx.security.UserCacheDataManager;
import com.core.cbx.security.acl.UserUtil;
import com.core.cbx.transaction.TransactionManager;
import com.core.cbx.util.UrlUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.transaction.UserTransaction;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

public class SaveAndConfirmAction extends com.core.cbx.action.SaveAndConfirmAction {

	/**
	 * Notification profiles are looked up only in this domain.
	 */
	static final String ROOT_DOMAIN_ID = "/";
	private static final char ONE_SPACE = ' ';
	private static final String ACTIVATION_NOTIFICATION_PROFILE_NAME = "CBX Account Activation Notification Profile";
	private static final String PASSWORD_NOTIFICATION_PROFILE_NAME = "CBX Account Password Notification Profile";
	private static final String ATTR_FROM_EMAIL = "mail.default.from.address";
	private static final String ATTR_DELAY_TIME = "sys.user.passwordNotificationDelay";

	private static final String LOGIN_JSP = "/login.jsp";
	
	private static final String PARAMS_NAME_URL = "serverUrl";
	
	private static final String PARAMS_NAME_FROM_EMAIL = "fromEmail";
	
	private static final String PARAMS_NAME_PASSWORD = "password";
	
	/**
	 * Minutes to wait before the password notification when the delay setting is empty.
	 */
	private static final String CONSTANT_DEFAULT_DELAY = "5";

	/**
	 * Set in process for a new user whose sendEmail is true and read in postprocess, so both calls
	 * must run on the same instance in that order.
	 */
	private boolean needSendEmail = false;
	

	/**
	 * Keeps the plain text of a newly entered password so the delayed notification can include it
	 * after the document holds only the encoded form.
	 */
	private String plainPassword ;

	@Override
	protected void process(SaveAndConfirm actionContext) throws ActionException {
		
		DynamicEntity doc = actionContext.getDoc();

		updateUserName(doc);
		
		buildHeaderNodeStr(doc);

		hierarchiesGridLogicHandle(doc);

		securitySectionLogicHandle(doc);

		if (doc.isFullEntityModified()) {
			this.plainPassword = (String) doc.getModifiedValueMap().get("password");
			if (StringUtils.isNotBlank(plainPassword)) {
				SavePasswordProcessor saveProcessor = new SavePasswordProcessor(doc,
						false, true);
				Map<String, Object> context = new HashMap<String, Object>();
				PasswordValidateResult reslut = saveProcessor.process(context);
				// When validation fails, the document and the validation result are handed back
				// and the base process is skipped.
				if (!ObjectUtils.equals(PasswordValidateResult.SUCCESS, reslut)) {
					actionContext.setResult("docEntity",doc);
					actionContext.setResult("result",reslut);
					return ;
				}
				String loginId = doc.getString("loginId");
				String encodePassword = UserUtil.encodePassword(loginId, plainPassword);
				// Both fields get the same encoded value, computed from the login id and the plain
				// password.
				doc.putValue("password",encodePassword);
				doc.putValue("confirmPassword",encodePassword);
			}

			// Runs on any full modification, even when no new password was entered.
			assignChecksumAndRefreshCode(doc);
		}
		// An existing user saved with a blank password keeps the stored one, read from the User
		// record before this save; a lookup failure becomes ActionException 010009.
		if(StringUtils.isEmpty(doc.getString("password")) && !doc.isNewEntity()){
			try {
			    Criterion c = new Criterion("User");
			    c.addRestriction(Restriction.eq("id",doc.getId())); 
			    DynamicEntity userBeforeSave = DynamicEntityModel.findUniqueBy(c, Boolean.FALSE);
			    doc.putValue("password", userBeforeSave.get("password"));
			    doc.putValue("confirmPassword", userBeforeSave.get("password"));
			} catch (DataException e) {
			    throw new ActionException("010009", e);
			}	    
		}
		Boolean sendEmail = doc.getBoolean("sendEmail");
		// Only a new user with sendEmail true sets the flag; edits to existing users never do.
		if(BooleanUtils.isTrue(sendEmail) && doc.isNewEntity()){
			this.needSendEmail = true;
		}
		super.process(actionContext);
		
	}

	protected void updateUserName(DynamicEntity doc) {
        // Example: firstName X and lastName Y give "X Y"; the stored userName is replaced only
        // when it differs ignoring case, so "x y" would be kept.
        String userName = doc.getString("firstName") + ONE_SPACE + doc.getString("lastName");
        if(!StringUtils.equalsIgnoreCase(userName, doc.getString("userName"))){
            doc.putValue("userName", userName);
        }
    }

    private void assignChecksumAndRefreshCode(DynamicEntity doc) throws ActionException {
		try{
			// The user's checksum seeds the checksum cache, and the user's cached data is flagged
			// for refresh under that checksum.
			String checksum = ChecksumCacheDataUtil.calculateChecksum(doc);
			String userId = doc.getId();
			ChecksumCacheDataUtil.initChecksumCacheData(checksum,userId);
			UserCacheDataManager.setNeedRefreshCache(userId,checksum);
		}catch(DataException e){
			throw new ActionException("010009", e);
		}
	}




	private void buildHeaderNodeStr(DynamicEntity doc) {
		Collection<DynamicEntity> hclHeaderNodeList = doc.getEntityCollection("userHc");
		// With no hierarchy rows, hclHeaderNode is cleared.
		if(CollectionUtils.isEmpty(hclHeaderNodeList)){
			doc.put("hclHeaderNode",null);
			return;
		}
		StringBuilder hierarchies = new StringBuilder();
		for(DynamicEntity hcl:hclHeaderNodeList){
			if (hierarchies.length() > 0) {
				hierarchies.append(", ");
			}
			String fullLineage = hcl.getString("hclFullLineage");
			hierarchies.append(fullLineage);
		}
		String hierarchiesStr = hierarchies.toString();
		// Longer summaries are cut to their first 999 characters; for example, a 1200-character
		// join keeps characters 0 to 998.
		if (hierarchiesStr.length() > 1000) {
			hierarchiesStr = hierarchiesStr.substring(0, 999);
		}
		doc.put("hclHeaderNode",hierarchiesStr);
	}

	private void securitySectionLogicHandle(DynamicEntity doc) {
		new UserMemberOfHelper().selectionValueTransform2TargetTable(doc);
		new UserDeniedRoleHelper().selectionValueTransform2TargetTable(doc);
		new UserGrantedRoleHelper().selectionValueTransform2TargetTable(doc);
	}

	private void hierarchiesGridLogicHandle(DynamicEntity doc) throws ActionException {
		Collection<DynamicEntity> userHcs = doc.getEntityCollection("userHc");
		Collection<DynamicEntity> targetTable = doc.getEntityCollection("memberHclNodes");
		if (CollectionUtils.isNotEmpty(userHcs)) {
			if(targetTable==null){
				targetTable = new ArrayList<DynamicEntity> ();
				doc.putValue("memberHclNodes", targetTable);
			}
			// A document without an id gets a new UUID here before new rows reference it through
			// memberId, and any existing target rows are cleared.
			initializeNewDoc(doc, targetTable);
			for (DynamicEntity userHc : userHcs) {
				String hclNodeId = userHc.getString("hclNodeId");
				// Only two cases act: a stored row being deleted marks its matching member row
				// deleted, and a new, undeleted row adds one; all other rows are left as they are.
				if (userHc.isDeletedEntity() && !userHc.isNewEntity()) {
					if (StringUtils.isNotEmpty(hclNodeId)) {
						for (DynamicEntity targetEntity : targetTable) {
							Object o = targetEntity.get("hclNodeId");
							String hclNodeIdT = null;
							// The target's hclNodeId may hold an entity or a plain id string; any
							// other type leaves hclNodeIdT null, which never matches the non-empty
							// hclNodeId.
							if(o instanceof DynamicEntity){
								hclNodeIdT =  ((DynamicEntity) o).getId();
							}else if(o instanceof String){
								hclNodeIdT = ObjectUtils.toString(o);
							}

							// Only a row with memberType 1 is removed, and the loop stops at the
							// first match.
							if (StringUtils.equalsIgnoreCase(hclNodeId, hclNodeIdT) && (targetEntity.getLong("memberType")).intValue() == 1) {
								targetEntity.setDeletedEntity();
								break;
							}
						}
					}
				} else if (!userHc.isDeletedEntity() && userHc.isNewEntity()) {
					try {
						DynamicEntity newItem = DynamicEntityModel.createDynamicEntity("MemberHclNode");
						newItem.putValue("memberType", ValueConstants.USER_TYPE);
						newItem.putValue("memberId", doc.getId());
						newItem.putValue("hclNodeId", hclNodeId);
						targetTable.add(newItem);
					} catch (DataException e) {
						throw new ActionException("010009", e);
					}
				}
			}
		}
	}




	private void initializeNewDoc(DynamicEntity doc, Collection<DynamicEntity> targetTable) {
		String docId = doc.getId();
		if (StringUtils.isEmpty(docId)) {
			doc.setId(UUIDGenerator.getUUID());
			if(targetTable.size()>0){
				targetTable.clear();
			}
		}
	}
	
	@Override
	protected void postprocess(SaveAndConfirm actionContext)
			throws ActionException {
		super.postprocess(actionContext);
		Object result = actionContext.getResultValue(KEY_RETURN_CODE);
		final DynamicEntity doc = actionContext.getDoc();
		// E-mails go out only when the save returned code "0" and the activation flag was set.
		if(this.needSendEmail && StringUtils.equalsIgnoreCase("0", (String)result)){
			final String serverUrl = UrlUtil.getServerUrl() + LOGIN_JSP;
            final String fromEmail = SystemConfigManager.getInstance().getConfigValue(ATTR_FROM_EMAIL);
			try{
				DynamicEntity profile =  getNotificationProfile(ACTIVATION_NOTIFICATION_PROFILE_NAME);
				// Without an activation profile or an e-mail address, neither notification is
				// sent.
				if(profile == null){
					return;
				}else{
					String email = doc.getString("email");
					if(StringUtils.isBlank(email)){
						logger.warn("Email address is empty", "User "+doc.getString("loginId")+"'s Email address is empty.");
						return;
					}
					final Map<String, Object> params = new HashMap<String, Object>();
					params.put("toEmail", email);
					params.put(PARAMS_NAME_URL, serverUrl);
					params.put(PARAMS_NAME_FROM_EMAIL, fromEmail);
					// Each notification is sent between a temporary system login and logout.
					AuthenticationUtil.systemTempLogin();
					NotificationModel.sendNotification(profile.getId(), doc, params);
					AuthenticationUtil.systemTempLogout();
					
					// Sends the password notification after the configured delay (in minutes)
					Runnable run = new Runnable() {
						@Override
						public void run() {
							String delayTime = SystemConfigManager.getInstance().getConfigValue(ATTR_DELAY_TIME);
							delayTime =  StringUtils.isEmpty(delayTime)?CONSTANT_DEFAULT_DELAY:delayTime;
							// Example: a setting of 10 gives 10 * 60 * 1000 = 600000 ms; an empty
							// setting uses 5, which gives 300000 ms.
							Long delay = Long.valueOf(delayTime)* 60 * 1000;
							boolean newTxl = false;
							UserTransaction utx1 = null;
							try {
								Thread.sleep(delay);
								
								DynamicEntity profile =  getNotificationProfile(PASSWORD_NOTIFICATION_PROFILE_NAME);
								if(profile == null){
									return;
								}else{
									// Adds the password to the same params map used for the
									// activation e-mail, so this notification also carries
									// toEmail, serverUrl and fromEmail.
									params.put(PARAMS_NAME_PASSWORD, plainPassword);
									
									utx1 = TransactionManager.getUserTransaction();
									newTxl = TransactionManager.isNewTransaction(utx1);
									// The transaction is begun, committed and, on DataException,
									// rolled back only when TransactionManager reports it as new.
									TransactionManager.beginTranIfNew(newTxl, utx1);
									
									AuthenticationUtil.systemTempLogin();
									NotificationModel.sendNotification(profile.getId(), doc, params);
									AuthenticationUtil.systemTempLogout();
									
									TransactionManager.commitTranIfNew(newTxl, utx1);
								}
							} catch (InterruptedException e) {
								// An interrupted sleep skips the password notification entirely.
								logger.warn("InterruptedException", "Thread has been interrupted.", e);
							} catch (DataException e) {
								try {
									TransactionManager.rollbackIfNew(newTxl, utx1);
								} catch (DataException e1) {
									logger.error(e1.getId(), e1.getMessage(), e1);
								}
								logger.error(e.getId(), e.getMessage(), e);
							}
						}
					};
					// The delay runs on a separate thread so the save returns without waiting for
					// it.
					new Thread(run).start();
				}
			}catch (DataException e){
				throw new ActionException(e.getId(), e);
			}
		}
	}
	
	private DynamicEntity getNotificationProfile(String name) throws DataException{
		AuthenticationUtil.systemTempLogin();
		Criterion criterion = new Criterion("NotificationProfile");
		// Only the id is selected, since only the profile id is passed to sendNotification.
		criterion.setSelectFields(Arrays.asList("id"));
		criterion.addRestriction(Restriction.eq("domainId", ROOT_DOMAIN_ID));
		criterion.addRestriction(Restriction.eq("profileName", name));
		// The lookup runs under a temporary system login; a null result is logged and returned,
		// and callers treat it as having no profile.
		DynamicEntity profile = DynamicEntityModel.findUniqueBy(criterion, false);
		if(profile == null){
			logger.warn("Notification Profile is null", "Cann't get Notification Profile: "+name);
		}
		AuthenticationUtil.systemTempLogout();
		return profile;
	}
	
}
