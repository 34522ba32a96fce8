package id.co.ralrovik.jx.sys.app000.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key for AhmmoerpTxnrunnums: the transaction code and the period it numbers.
 */
@Embeddable
public class AhmmoerpTxnrunnumsPk implements Serializable {
	@Column(name = "VTXNCODE", length = 64, nullable = false)
	private String vtxncode; // transaction code

	@Column(name = "VPERIOD", length = 64, nullable = false)
	private String vperiod; // period

	public String getVtxncode() {
		return vtxncode;
	}

	public void setVtxncode(String vtxncode) {
		this.vtxncode = vtxncode;
	}

	public String getVperiod() {
		return vperiod;
	}

	public void setVperiod(String vperiod) {
		this.vperiod = vperiod;
	}

}
