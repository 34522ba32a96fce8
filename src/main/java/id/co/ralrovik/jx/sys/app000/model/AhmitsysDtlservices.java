package id.co.ralrovik.jx.sys.app000.model;

import id.co.ralrovik.jxf.model.DefaultEntityImpl;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * DynamicInsert leaves null properties out of the INSERT. DynamicUpdate writes only the changed
 * columns.
 */
@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "AHMITSYS_DTLSERVICES")
public class AhmitsysDtlservices extends DefaultEntityImpl implements Serializable {

	/**
	 * Identity is the composite of VID and RSERV_VID. Both must be set before the entity is
	 * persisted.
	 */
	@EmbeddedId
	private AhmitsysDtlservicesPK ahmitsysDtlservicesPK;

	/**
	 * The three data columns below are nullable, so with DynamicInsert an unset value is simply
	 * not written.
	 */
	@Column(name = "VDATA", nullable = true)
	private String vdata; // data

	@Column(name = "VERRORMSG", nullable = true)
	private String verrormsg; // errormsg

	@Column(name = "VSTATUS", nullable = true)
	private String vstatus; // status

	/* Setter and Getter for All Field */

	/**
	 * @return the ahmitsysDtlservicesPK
	 */
	public AhmitsysDtlservicesPK getAhmitsysDtlservicesPK() {
		return ahmitsysDtlservicesPK;
	}

	/**
	 * @param ahmitsysDtlservicesPK
	 *            the ahmitsysDtlservicesPK to set
	 */
	public void setAhmitsysDtlservicesPK(
			AhmitsysDtlservicesPK ahmitsysDtlservicesPK) {
		this.ahmitsysDtlservicesPK = ahmitsysDtlservicesPK;
	}

	/**
	 * @return the vdata
	 */
	public String getVdata() {
		return vdata;
	}

	/**
	 * @param vdata
	 *            the vdata to set
	 */
	public void setVdata(String vdata) {
		this.vdata = vdata;
	}

	/**
	 * @return the verrormsg
	 */
	public String getVerrormsg() {
		return verrormsg;
	}

	/**
	 * @param verrormsg
	 *            the verrormsg to set
	 */
	public void setVerrormsg(String verrormsg) {
		this.verrormsg = verrormsg;
	}

	/**
	 * @return the vstatus
	 */
	public String getVstatus() {
		return vstatus;
	}

	/**
	 * @param vstatus
	 *            the vstatus to set
	 */
	public void setVstatus(String vstatus) {
		this.vstatus = vstatus;
	}

}
