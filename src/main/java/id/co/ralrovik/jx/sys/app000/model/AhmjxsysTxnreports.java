package id.co.ralrovik.jx.sys.app000.model;

import id.co.ralrovik.jxf.model.DefaultEntityImpl;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * No DynamicInsert here, so every column is written, including a null vused.
 */
@Entity
@Table(name = "AHMJXSYS_TXNREPORTS")
public class AhmjxsysTxnreports extends DefaultEntityImpl implements
		Serializable {

	/**
	 * No generator is declared, so the caller must assign vid before the entity is persisted.
	 */
	@Id
	@Column(name = "VID", nullable = false)
	private String vid;

	@Column(name = "VUSED")
	private String vused;

	/**
	 * @return the vid
	 */
	public String getVid() {
		return vid;
	}

	/**
	 * @param vid
	 *            the vid to set
	 */
	public void setVid(String vid) {
		this.vid = vid;
	}

	/**
	 * @return the vused
	 */
	public String getVused() {
		return vused;
	}

	/**
	 * @param vused
	 *            the vused to set
	 */
	public void setVused(String vused) {
		this.vused = vused;
	}

}
