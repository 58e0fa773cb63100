// Wave shader: the tinted mask strip, bent into a sine along x. u_time (pi * u_percentage) makes
// the sine travel one period a second, u_initialValue shifts each wave's phase, u_velocity sets
// the height of the bend and u_percentage scrolls the repeated strip. The alpha is the mask's.
precision mediump float;
uniform sampler2D u_texture0;
uniform float u_percentage;
uniform float u_velocity;
uniform float u_time;
uniform float u_initialValue;
varying vec2 v_texCoord;

void main() {
	float phase = 6.2831853 * (v_texCoord.x + u_initialValue) - 2.0 * u_time;
	vec2 uv = vec2(v_texCoord.x + u_percentage, v_texCoord.y + 0.1 * u_velocity * sin(phase));
	gl_FragColor = texture2D(u_texture0, uv);
}
