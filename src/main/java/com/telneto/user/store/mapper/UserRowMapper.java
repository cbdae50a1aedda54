/*
 * Turns the current row of a JDBC ResultSet into a User and formats SQL dates to strings.
 */
package com.telneto.user.store.mapper;

import com.telneto.user.store.entity.User;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;

public class UserRowMapper {

    /**
     * Reads only the two named columns from the row the caller has already positioned; a SQL NULL
     * is stored as null in the User.
     */
    public static Object mapRow(ResultSet rs, int line) throws SQLException {
        User user = new User();

        user.setTelnetoEmployeeID(rs.getString("TELNETO_EMP_NBR"));
        user.setSalesforceUserName(rs.getString("SALESFORCE_USERNAME"));

        return user;
    }

    /**
     * A null date returns null instead of reaching format.
     */
    public static String formatDate(Date date, DateFormat format) {

        if (date == null) {
            return null;
        }

        return format.format(date);
    }

}
