package id.co.ralrovik.jxf.security;

import org.springframework.stereotype.Component;

/**
 * The token utility bean that services autowire as "tokenPstUtil". No caller uses a member of it
 * yet.
 */
@Component("tokenPstUtil")
public class TokenPstUtil {

}
