package com.core.cbx.security.acl;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.util.ByteArrayHexUtil;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;

/**
 * User helpers: password encoding and group members. A user belongs to a group through a row
 * of its "memberGroups" collection (entity "UserGroupMember") whose groupId names the group.
 */
public final class UserUtil {

	private static final CNTLogger LOGGER = LogFactory.getLogger(UserUtil.class);

	private static final int PASSWORD_HASH_ITERATIONS = 600000;

	private static final int PASSWORD_SALT_BYTES = 16;

	private static final SecureRandom RANDOM = new SecureRandom();

	private UserUtil() {
	}

	/** @return "salt:hash" in hex: the PBKDF2 (HMAC-SHA256) of "loginId:password" with a new random salt. */
	public static String encodePassword(String loginId, String password) {
		byte[] salt = new byte[PASSWORD_SALT_BYTES];
		RANDOM.nextBytes(salt);
		return encodePassword(loginId, password, salt);
	}

	/** @return "salt:hash" in hex: the PBKDF2 (HMAC-SHA256) of "loginId:password" with the given salt. */
	public static String encodePassword(String loginId, String password, byte[] salt) {
		String text = StringUtils.defaultString(loginId) + ":" + StringUtils.defaultString(password);
		try {
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
					.generateSecret(new PBEKeySpec(text.toCharArray(), salt, PASSWORD_HASH_ITERATIONS, 256)).getEncoded();
			return ByteArrayHexUtil.byte2hex(salt) + ":" + ByteArrayHexUtil.byte2hex(hash);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (InvalidKeySpecException e) {
			throw new IllegalStateException(e);
		}
	}

	/** @return the SHA-256 of the text's UTF-8 bytes, in hex. */
	public static String sha256Hex(String text) {
		try {
			return ByteArrayHexUtil.byte2hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8")));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the ids of the users in the group.
	 * @throws DataException when the members cannot be read (no partial list is returned)
	 */
	public static Collection<String> findUserIdByGroup(String groupId) throws DataException {
		Collection<String> userIds = new LinkedHashSet<String>();
		try {
			Criterion criterion = new Criterion("UserGroupMember");
			criterion.addRestriction(Restriction.eq("groupId", groupId));
			for (DynamicEntity row : DynamicEntityModel.findEntities(criterion, Boolean.FALSE)) {
				userIds.add(row.getString("parentId"));
			}
		} catch (DataException e) {
			LOGGER.warn(e.getId(), "Cannot read the members of group " + groupId);
			throw e;
		}
		return new ArrayList<String>(userIds);
	}
}
