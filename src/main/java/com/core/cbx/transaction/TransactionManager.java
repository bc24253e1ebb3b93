package com.core.cbx.transaction;

import javax.transaction.NotSupportedException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.exception.DataException;

/**
 * Transactions on the in-memory store: each thread has one {@link UserTransaction}; its begin
 * takes a snapshot of the stored documents, its rollback puts the snapshot back (undoing every
 * save since, this thread's and others'), its commit keeps what was saved.
 */
public final class TransactionManager {

	private static final CNTLogger LOGGER = LogFactory.getLogger(TransactionManager.class);

	private static final ThreadLocal<StoreTransaction> CURRENT = new ThreadLocal<StoreTransaction>() {
		@Override
		protected StoreTransaction initialValue() {
			return new StoreTransaction();
		}
	};

	private TransactionManager() {
	}

	/** The transaction of this thread. */
	public static UserTransaction getUserTransaction() {
		return CURRENT.get();
	}

	/** @return true when the transaction is not running yet, so the caller is to begin and end it. */
	public static boolean isNewTransaction(UserTransaction utx) {
		try {
			return utx != null && utx.getStatus() == Status.STATUS_NO_TRANSACTION;
		} catch (SystemException e) {
			return false;
		}
	}

	public static void begin(UserTransaction utx) throws DataException {
		try {
			utx.begin();
		} catch (Exception e) {
			throw new DataException("000001", "Cannot begin the transaction.", e);
		}
	}

	public static void commit(UserTransaction utx) throws DataException {
		try {
			utx.commit();
		} catch (Exception e) {
			throw new DataException("000001", "Cannot commit the transaction.", e);
		}
	}

	public static void rollback(UserTransaction utx) throws DataException {
		try {
			utx.rollback();
		} catch (Exception e) {
			throw new DataException("000001", "Cannot roll back the transaction.", e);
		}
	}

	public static void beginTranIfNew(boolean isNew, UserTransaction utx) {
		if (isNew) {
			try {
				utx.begin();
			} catch (Exception e) {
				throw new IllegalStateException("Cannot begin the transaction.", e);
			}
		}
	}

	public static void commitTranIfNew(boolean isNew, UserTransaction utx) {
		if (isNew) {
			try {
				utx.commit();
			} catch (Exception e) {
				throw new IllegalStateException("Cannot commit the transaction.", e);
			}
		}
	}

	public static void rollbackIfNew(boolean isNew, UserTransaction utx) throws DataException {
		if (isNew) {
			rollback(utx);
		}
	}

	/** The transaction of one thread on the store. */
	private static final class StoreTransaction implements UserTransaction {

		private Object snapshot;
		private int status = Status.STATUS_NO_TRANSACTION;

		public void begin() throws NotSupportedException {
			if (status != Status.STATUS_NO_TRANSACTION) {
				throw new NotSupportedException("A transaction is already running on this thread.");
			}
			snapshot = DynamicEntityModel.takeSnapshot();
			status = Status.STATUS_ACTIVE;
		}

		public void commit() {
			if (status == Status.STATUS_NO_TRANSACTION) {
				throw new IllegalStateException("No transaction is running.");
			}
			if (status == Status.STATUS_MARKED_ROLLBACK) {
				rollback();
				throw new IllegalStateException("The transaction was marked for rollback and is rolled back.");
			}
			snapshot = null;
			status = Status.STATUS_NO_TRANSACTION;
		}

		public void rollback() {
			if (status == Status.STATUS_NO_TRANSACTION) {
				throw new IllegalStateException("No transaction is running.");
			}
			DynamicEntityModel.restoreSnapshot(snapshot);
			LOGGER.info("Transaction rolled back.");
			snapshot = null;
			status = Status.STATUS_NO_TRANSACTION;
		}

		public void setRollbackOnly() {
			if (status == Status.STATUS_ACTIVE) {
				status = Status.STATUS_MARKED_ROLLBACK;
			}
		}

		public int getStatus() {
			return status;
		}

		public void setTransactionTimeout(int seconds) {
			// no time limit on the in-memory store
		}
	}
}
