/*
 * Registration reply type; it adds nothing to the fields it inherits from BaseResponse.
 */
package zenvelin.hamsane.com.baseapp.models.response;

import java.io.Serializable;

public class RegisterResponse extends BaseResponse implements Serializable {

}
