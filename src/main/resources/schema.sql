CREATE TABLE IF NOT EXISTS project_properties (prop_name VARCHAR(100) PRIMARY KEY, prop_value VARCHAR(1000));
CREATE TABLE IF NOT EXISTS Companymast (cmpcode VARCHAR(20) PRIMARY KEY, cname VARCHAR(200));
CREATE TABLE IF NOT EXISTS WR_Companymast (cmpcode VARCHAR(20) PRIMARY KEY, cname VARCHAR(200), retail_outlet_id VARCHAR(20));
CREATE TABLE IF NOT EXISTS users (user_id VARCHAR(20) PRIMARY KEY, user_name VARCHAR(100) NOT NULL UNIQUE, password VARCHAR(100),
  user_type VARCHAR(20), role_id VARCHAR(20), cust_code VARCHAR(20));
CREATE TABLE IF NOT EXISTS report_menu (menu_id INT PRIMARY KEY, parent_id INT, menu_name VARCHAR(200), menu_url VARCHAR(500),
  menu_target VARCHAR(50), menu_order INT);
