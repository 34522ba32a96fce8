/*
 * Maps AHMMOERP_TXNRUNNUMS: only the composite key is mapped here, and the audit columns come from
 * DefaultEntityImpl.
 */
package id.co.ralrovik.jx.sys.app000.model;

import id.co.ralrovik.jxf.model.DefaultEntityImpl;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A transaction running-number row of AHMMOERP_TXNRUNNUMS, keyed by AhmmoerpTxnrunnumsPk.
 */
@Entity
@Table(name = "AHMMOERP_TXNRUNNUMS")
public class AhmmoerpTxnrunnums extends DefaultEntityImpl implements Serializable {

	/**
	 * Both key columns are non-null, so transaction code and period must be set before save.
	 */
	@EmbeddedId
	private AhmmoerpTxnrunnumsPk ahmmoerpTxnrunnumsPk;

	public AhmmoerpTxnrunnumsPk getAhmmoerpTxnrunnumsPk() {
		return ahmmoerpTxnrunnumsPk;
	}

	public void setAhmmoerpTxnrunnumsPk(AhmmoerpTxnrunnumsPk ahmmoerpTxnrunnumsPk) {
		this.ahmmoerpTxnrunnumsPk = ahmmoerpTxnrunnumsPk;
	}

}
