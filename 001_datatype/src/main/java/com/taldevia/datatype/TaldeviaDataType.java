package com.taldevia.datatype;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * A data type where Taldevia and java use to exchange data from database to java (and vice versa)
 * and from xml to java (and vice versa). We force that such data types to be serializable.
 */
@Embeddable
public interface TaldeviaDataType

extends Serializable

{

}
