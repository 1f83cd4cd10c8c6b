package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在方法上的标记注解，运行时保留。
 */
@Documented//标注在注解上，表示这个注解需要包含在文档中
@Retention(RetentionPolicy.RUNTIME)//元注解，表示在运行时保留，也就是运行时需要进行判断或处理的注解
@Target({ElementType.METHOD})//元注解，表示只能标注在方法上
public @interface MethodTag {
}
